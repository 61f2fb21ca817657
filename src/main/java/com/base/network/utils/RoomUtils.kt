package com.base.network.utils

import androidx.fragment.app.FragmentActivity
import com.base.common.utils.EnterVoiceRoomUtils
import com.blankj.utilcode.util.ActivityUtils

object RoomUtils {
    /**
     * Enters the room from the screen in front (its room checks, password prompt and switch
     * confirmation included); nothing happens without a room id or a screen.
     */
    fun gotoRoom(roomId: String?) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        if (roomId.isNullOrEmpty()) return
        EnterVoiceRoomUtils.enterRoom(activity.supportFragmentManager, roomId, null)
    }
}
