/*
 * Supplies a fragment's RoomMicViewModel lazily from the hosting RoomActivity's view model store,
 * so the activity and its fragments share one instance. On the first read it also observes the
 * activity's room service live data, binding the service into the view model when present and
 * clearing the binder when null; later reads return the cached instance.
 */
package com.model.room.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomMicViewModel

internal class MicViewModelLazy(private val fragment: Fragment) :
    Lazy<RoomMicViewModel> {
    private var cached: RoomMicViewModel? = null

    override fun isInitialized(): Boolean {
        throw NullPointerException()
    }

    override val value: RoomMicViewModel
        get() {
            // The host must be a RoomActivity, or this cast throws on every read, cached or not.
            val activity = fragment.requireActivity() as RoomActivity
            return cached ?: run {
                val viewModel = ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                )[RoomMicViewModel::class.java]
                // Registered once per delegate, because the result is cached right after.
                activity.viewModel.roomServiceLiveData.observe(activity) {
                    it?.let {
                        viewModel.bindRoomService(it)
                    } ?: run { viewModel.clearBinder() }
                }
                cached = viewModel
                viewModel
            }
        }
}
