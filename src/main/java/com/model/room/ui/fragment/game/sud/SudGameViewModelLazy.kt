/*
 * Provides a fragment-scoped SudGameViewModel and binds it to the activity's room service
 * LiveData, setting or clearing the binder as the value changes. The instance is created once per
 * lazy wrapper and then cached.
 */
package com.model.room.ui.fragment.game.sud

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.game.sud.SudGameViewModel

/**
 * The binder observer follows the fragment's lifecycle, so it outlives view recreation. Later
 * accesses return the cached instance.
 */
class SudGameViewModelLazy(private val fragment: Fragment) : Lazy<SudGameViewModel> {
    private var cachedViewModel: SudGameViewModel? = null

    override val value: SudGameViewModel
        get() {
            // The cast is evaluated on every access and throws ClassCastException unless the host
            // is a RoomActivity.
            val activity = fragment.requireActivity() as RoomActivity
            return cachedViewModel ?: run {
                // 从新的ViewModel实例化,作用域是Fragment
                val viewModel = ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory
                ).get(SudGameViewModel::class.java)
                // 从Activity获取binder
                activity.viewModel.roomServiceLiveData
                    .observe(fragment) { binder ->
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
