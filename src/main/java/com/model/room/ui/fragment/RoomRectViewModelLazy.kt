/*
 * Supplies the fragment's RoomRectViewModel from the host RoomActivity's store, creating it on
 * first read and caching it. That first read also subscribes to roomLiveData, which sets a binder
 * on non-null values and clears it on null.
 */
package com.model.room.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.model.room.services.RoomModel
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomRectViewModel

class RoomRectViewModelLazy(private val fragment: Fragment) : Lazy<RoomRectViewModel> {

    private var cachedViewModel: RoomRectViewModel? = null
    override val value: RoomRectViewModel get() {
        // This runs before the cache check, so every read throws if the fragment is detached or
        // its host is not a RoomActivity.
        val activity = fragment.requireActivity() as RoomActivity
        val existing = cachedViewModel
        if (existing != null) return existing
        val viewModel =
            ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
                .get(RoomRectViewModel::class.java)
        // The observer is registered only once, because later reads return at the cache check; it
        // follows the activity's lifecycle.
        activity.getViewModel()
            .roomLiveData.observe(activity) { serviceBinder: RoomModel.ServiceBinder? ->
            if (serviceBinder == null)
                viewModel.clearBinder()
            else
                viewModel.setBinder(serviceBinder)
        }
        cachedViewModel = viewModel
        return viewModel
    }

    override fun isInitialized(): Boolean {
        throw NullPointerException()
    }
}
