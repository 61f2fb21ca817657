/*
 * Reading value the first time fetches the activity-scoped RoomMicViewModel, caches it and
 * subscribes it to serviceReady. The subscription is an inline lambda rather than a named observer
 * class. A non-null binder calls onBindService, and null clears the binder.
 */
package com.model.room.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.model.room.services.RoomModel
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomMicViewModel

class RoomAnimFragmentMicLazy(private val fragment: Fragment) : Lazy<RoomMicViewModel> {
    private var cachedViewModel: RoomMicViewModel? = null

    override val value: RoomMicViewModel
        get() {
            // Throws ClassCastException if the host activity is not a RoomActivity.
            val activity = fragment.requireActivity() as RoomActivity
            return cachedViewModel
                ?: ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                )
                    .get(RoomMicViewModel::class.java)
                    .also { vm ->
                        // 房间服务连接时绑定，断开时解绑
                        activity.viewModel.serviceReady
                            .observe(activity, RoomAnimFragmentObserver { binder: RoomModel.EltaDex? ->
                                if (binder == null) vm.clearBinder() else vm.onBindService(binder)
                            })
                        // Without this cache every read of value would register a further observer
                        // with the activity.
                        cachedViewModel = vm
                    }
        }

    /**
     * Throws NullPointerException whenever called.
     */
    override fun isInitialized(): Boolean = throw NullPointerException()
}
