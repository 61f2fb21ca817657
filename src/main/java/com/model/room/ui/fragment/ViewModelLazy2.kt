package com.model.room.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.chat.BarrageViewModel

class ViewModelLazy2(
    private val fragment: Fragment
) : Lazy<BarrageViewModel> {
    private var cachedViewModel: BarrageViewModel? = null

    override val value: BarrageViewModel
        get() {
            val requireActivity = fragment.requireActivity()
            // The cast runs on every access, so a host other than RoomActivity always throws.
            requireActivity as RoomActivity
            var viewModel = cachedViewModel
            return if (viewModel == null) {
                viewModel = ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory
                ).get(BarrageViewModel::class.java)
                // Observes with the fragment as owner, so it outlives view recreation, as the view
                // model does. A null room clears the binder, any other value sets it.
                requireActivity.viewModel.roomLiveData.observe(fragment) {
                    if (it == null) {
                        viewModel?.clearBinder()
                    } else {
                        viewModel?.setBinder(it)
                    }
                }
                // Caching keeps the room observer registered only once.
                cachedViewModel = viewModel
                viewModel!!
            } else viewModel
        }

    override fun isInitialized(): Boolean {
        throw NullPointerException()
    }
}
