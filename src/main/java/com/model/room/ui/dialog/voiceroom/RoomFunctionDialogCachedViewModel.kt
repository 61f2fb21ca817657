/*
 * Lazily creates the fragment-scoped RoomFunctionViewModel on first read and caches it, so later
 * reads return the same instance. The first read also subscribes that ViewModel to RoomActivity's
 * room binder. Every read casts the host to RoomActivity.
 */
package com.model.room.ui.dialog.voiceroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomFunctionViewModel

internal class RoomFunctionDialogCachedViewModel(private val fragment: Fragment) : Lazy<RoomFunctionViewModel> {
    private var cachedViewModel: RoomFunctionViewModel? = null

    override val value: RoomFunctionViewModel
        get() {
            val activity = fragment.requireActivity() as RoomActivity
            var viewModel = cachedViewModel

            if (viewModel == null) {
                viewModel = ViewModelProvider(
                        fragment.viewModelStore,
                        fragment.defaultViewModelProviderFactory
                ).get(RoomFunctionViewModel::class.java)

                // Must first run while the fragment's view exists, since viewLifecycleOwner throws
                // otherwise; the subscription ends when that view is destroyed.
                activity.viewModel.roomLiveData.observe(fragment.viewLifecycleOwner, Observer(VoiceRoomViewModelsAction(viewModel)))

                cachedViewModel = viewModel
            }

            return viewModel
        }

    override fun isInitialized(): Boolean {
        throw NullPointerException()
    }
}
