/*
 * Supplies the mic view model from the RoomActivity's store, shared with the activity, and on
 * first read feeds it every room service binder the activity publishes.
 */
package com.model.room.ui.dialog.giftDialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomMicViewModel

/**
 * RoomMicViewModel 懒加载代理
 */
class RoomMicViewModelLazy(private val fragment: Fragment) : Lazy<RoomMicViewModel> {
    private var cachedViewModel: RoomMicViewModel? = null
    override val value: RoomMicViewModel
        get() {
            // Every read needs the fragment attached to a RoomActivity; a detached fragment or
            // another host throws here.
            val activity = fragment.requireActivity() as RoomActivity
            var viewModel = cachedViewModel
            if (viewModel == null) {
                val newViewModel = ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                )[RoomMicViewModel::class.java]
                // Tied to the fragment's lifecycle, so binding continues after this fragment's view
                // is gone.
                activity.viewModel.roomServiceLiveData.observe(fragment, Observer {
                    newViewModel.binder = it
                })
                // Stored after the observer is added, so later reads skip both the lookup and the
                // registration.
                cachedViewModel = newViewModel
                viewModel = newViewModel
            }
            return viewModel
        }

    override fun isInitialized(): Boolean {
        throw NullPointerException()
    }
}
