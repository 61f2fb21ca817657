/*
 * Supplies OpenLuckBagDialog's OpenLuckBagViewModel, which is created in the fragment's own
 * ViewModelStore and cached after the first read. On creation it subscribes to the RoomActivity
 * view model's binderLiveData. It passes each non-null binder on to the new view model and clears
 * the binder on null.
 */
package com.model.room.ui.dialog.lucky_bag

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.lucky_bag.OpenLuckBagViewModel

class VoiceRoomViewModelLazy(
    private val fragment: Fragment
) : Lazy<OpenLuckBagViewModel> {
    /**
     * Set on the first read; later reads return it without adding another observer.
     */
    private var cachedViewModel: OpenLuckBagViewModel? = null

    override val value: OpenLuckBagViewModel
        get() {
            // Runs on every read, even when cached, so reading value before the fragment is
            // attached or from another activity type throws.
            val activity = fragment.requireActivity() as RoomActivity
            // The observer follows the fragment lifecycle, so it outlives view recreation.
            return cachedViewModel ?: ViewModelProvider(
                fragment.viewModelStore,
                fragment.defaultViewModelProviderFactory
            ).get(OpenLuckBagViewModel::class.java).also { newViewModel ->
                activity.viewModel.binderLiveData.observe(fragment) { binder ->
                    if (binder == null) {
                        newViewModel.clearBinder()
                    } else {
                        newViewModel.binder = binder
                    }
                }
                cachedViewModel = newViewModel
            }
        }

    override fun isInitialized(): Boolean = throw NullPointerException()
}
