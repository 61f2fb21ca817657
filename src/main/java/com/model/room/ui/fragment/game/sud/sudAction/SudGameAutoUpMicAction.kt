/*
 * Seats the local user on the first free seat that allows game seating whenever a game event
 * arrives. The seat list comes from the base action's view model. The seat request goes through
 * the seat view model of the host RoomActivity, which gets its room-state observer registered once
 * per activity.
 */
package com.model.room.ui.fragment.game.sud.sudAction

import androidx.lifecycle.ViewModelProvider
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomMicViewModel
import sudbase.SudAction
import java.lang.ref.WeakReference

/**
 * SUD自动上麦功能
 */
class SudGameAutoUpMicAction : SudAction() {
    // A new action is built per event, so the activity already observed is kept per class.
    private companion object {
        /**
         * Held weakly so that a destroyed activity can still be garbage collected.
         */
        var observedActivityRef: WeakReference<RoomActivity>? = null
    }
    override fun action(data: String?) {
        // 找到允许自动上麦且无人的麦位
        val mViewModel = viewModelRef?.get() ?: return
        val micList = mViewModel.micList?.value ?: return
        // Only the first match in list order is used, and if no seat matches, nothing happens.
        val mic = micList.find { it.gameMic == "YES" && it.user == null} ?: return

        val fragment = fragmentRef?.get() ?: return
        // 从所在的 RoomActivity 获取麦位 ViewModel
        val activity = fragment.requireActivity() as RoomActivity
        val micViewModel = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)[RoomMicViewModel::class.java]
        if (observedActivityRef?.get() !== activity) {
            observedActivityRef = WeakReference(activity)
            activity.roomViewModel.roomState.observe(activity) { micViewModel.onRoomStateChanged(it) }
        }
        micViewModel.upMic(mic.micSeatPosition, fragment)
    }

}
