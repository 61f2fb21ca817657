/*
 * Resolves the activity-scoped RoomMicViewModel for a fragment and keeps its binder in step with
 * the activity's room service LiveData, setting it for a non-null binder and clearing it for null.
 * The weak set in the companion stops the same view model from being observed twice when several
 * lazy wrappers exist. Each wrapper also caches the instance after its first access.
 */
package com.model.room.ui.fragment.game.baishun.jsinterface.js2native

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomMicViewModel

/**
 * The view model is scoped to the activity, and binder updates follow the activity lifecycle. Only
 * one observer is registered per view model, however many lazy instances are created.
 */
class RoomMicViewModelLazy(private val fragment: Fragment) : Lazy<RoomMicViewModel> {
    private var cachedViewModel: RoomMicViewModel? = null

    private companion object {
        /**
         * Keys are held weakly, so a view model that nothing else references can drop out of the
         * set. When add returns false, the observer is already registered and is skipped.
         */
        private val observedViewModels: MutableSet<RoomMicViewModel> =
            java.util.Collections.newSetFromMap(java.util.WeakHashMap<RoomMicViewModel, Boolean>())
    }

    override val value: RoomMicViewModel
        get() {
            // Runs on every access, even once the value is cached, and throws ClassCastException
            // if the host activity is not a RoomActivity.
            val activity = fragment.requireActivity() as RoomActivity
            return cachedViewModel ?: run {
                // 从Activity实例化,作用域是Activity
                val viewModel = ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
                ).get(RoomMicViewModel::class.java)
                // 从Activity获取binder
                if (observedViewModels.add(viewModel)) activity.viewModel.roomServiceLiveData
                    .observe(activity) { binder ->
                        if (binder == null) {
                            viewModel.clearBinder()
                        } else {
                            viewModel.binder = binder
                        }
                    }
                viewModel.also { cachedViewModel = it }
            }
        }

    override fun isInitialized(): Boolean {
        throw NullPointerException()
    }
}
