/*
 * Reading value the first time fetches a LuckyBagListViewModel scoped to this fragment rather than
 * the activity and caches it. It also subscribes the view model to the activity's serviceReady, so
 * it binds or clears along with the room service.
 */
package com.model.room.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.lucky_bag.LuckyBagListViewModel

class RoomAnimFragmentLuckyBagLazy(private val fragment: Fragment) : Lazy<LuckyBagListViewModel> {
    private var cachedViewModel: LuckyBagListViewModel? = null

    override val value: LuckyBagListViewModel
        get() {
            val activity = fragment.requireActivity() as RoomActivity
            return cachedViewModel
                ?: ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory
                )
                    .get(LuckyBagListViewModel::class.java)
                    .also { vm ->
                        // 以 Fragment 的生命周期观察房间服务状态
                        activity.viewModel.serviceReady
                            .observe(fragment, RoomAnimFragmentObserver(RoomAnimFragmentLuckyBagObserver(vm)))
                        // The cache keeps a second read from registering another observer.
                        cachedViewModel = vm
                    }
        }

    /**
     * Throws NullPointerException whenever called.
     */
    override fun isInitialized(): Boolean = throw NullPointerException()
}
