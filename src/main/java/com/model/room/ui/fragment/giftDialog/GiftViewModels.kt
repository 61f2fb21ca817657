package com.model.room.ui.fragment.giftDialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.model.room.ui.activity.RoomActivity
import eltadex.RoomMicViewModelHolder

/**
 * The gift pages' view model: the one in the room activity's store, bound to the activity's room
 * binder for as long as the page lives and cleared when the binder goes.
 */
internal inline fun <reified VM : RoomMicViewModelHolder> Fragment.voiceRoomActivityViewModels(): Lazy<VM> = lazy {
    val activity = requireActivity() as RoomActivity
    ViewModelProvider(activity)[VM::class.java].also { viewModel ->
        activity.viewModel.binderLiveData.observe(this@voiceRoomActivityViewModels) {
            if (it == null) viewModel.clearBinder() else viewModel.binder = it
        }
    }
}
