/*
 * Lazily builds the fragment's RoomBindingViewModel and keeps it bound to the room model that the
 * host RoomActivity publishes. The first read of value builds the view model from the fragment's
 * own store and factory. It then subscribes to the activity's room model LiveData with the
 * fragment as owner and caches the result. Later reads return the cached instance.
 */
package com.model.room.ui.fragment.gift

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomBindingViewModel

internal class RoomViewModelLazy(
    private val fragment: Fragment
) : Lazy<RoomBindingViewModel> {
    private var cachedViewModel: RoomBindingViewModel? = null

    override fun isInitialized(): Boolean = throw NullPointerException()

    override val value: RoomBindingViewModel
        get() {
            // The cast runs on every read, before the cache check, so the host must be a
            // RoomActivity on every read.
            val activity = fragment.requireActivity() as RoomActivity
            cachedViewModel?.let {
                return it
            }

            // Using the fragment's store gives each fragment its own instance.
            val vmStore = fragment.viewModelStore
            val vmFactory = fragment.defaultViewModelProviderFactory

            val viewModel = ViewModelProvider(
                vmStore,
                vmFactory
            )[RoomBindingViewModel::class.java]

            // Keep the view model bound to the room's current model, with the fragment as owner
            // so the observer outlives view recreation, as the view model does.
            activity.viewModel.roomModelLiveData.observe(fragment) { binder ->
                if (binder == null) {
                    // A null model unbinds the view model instead of leaving the old binder in
                    // place.
                    viewModel.clearBinder()
                } else {
                    viewModel.setBinder(binder)
                }
            }

            // Caching here also keeps later reads from adding a second observer.
            cachedViewModel = viewModel
            return viewModel
        }
}
