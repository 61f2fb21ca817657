/*
 * Reading value the first time fetches the activity-scoped RoomAnimViewModel, caches it and
 * subscribes it to the activity's serviceReady LiveData. A non-null binder then binds it and null
 * clears it. Later reads return the cached instance.
 */
package com.model.room.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.gift.RoomAnimViewModel

/**
 * 以 RoomActivity 为作用域的 RoomAnimViewModel 委托，随房间服务的连接状态绑定或解绑
 */
class RoomAnimFragmentAnimLazy(private val fragment: Fragment) :
    Lazy<RoomAnimViewModel> {
    private var cachedViewModel: RoomAnimViewModel? = null

    override val value: RoomAnimViewModel
        get() {
            // Throws ClassCastException if the host activity is not a RoomActivity.
            val activity = fragment.requireActivity() as RoomActivity
            return cachedViewModel
                ?: ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                )
                    .get(RoomAnimViewModel::class.java)
                    .also { vm ->
                        activity.viewModel.serviceReady.observe(
                            activity,
                            RoomAnimFragmentObserver(RoomAnimFragmentAnimObserver(vm))
                        )
                        // The cache means the observer is registered once per delegate; without it
                        // each read would add another observer.
                        cachedViewModel = vm
                    }
        }

    /**
     * Throws NullPointerException whenever called, so only value can be used.
     */
    override fun isInitialized(): Boolean = throw NullPointerException()
}
