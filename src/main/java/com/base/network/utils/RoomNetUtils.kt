package com.base.network.utils

import com.blankj.utilcode.util.ActivityUtils
import com.model.room.services.RoomRtcModel
import com.model.room.ui.activity.RoomActivity

object RoomNetUtils {
    /** Takes the seat at [position] in the room in front; "null" or another non-number does nothing. */
    fun handleMicSeatClick(position: String) {
        val index = position.toIntOrNull() ?: return
        val activity = ActivityUtils.getTopActivity() as? RoomActivity ?: return
        activity.viewModel.roomService?.getService(RoomRtcModel::class.java)?.upMic(index)
    }
}
