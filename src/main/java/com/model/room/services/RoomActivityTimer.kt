/*
 * Sets MicTimerHelper's idle-detection state when the user enters a room and clears it on exit,
 * calling refresh after each change.
 */
package com.model.room.services

import android.util.Log
import roombase.BaseRoomService as RoomBaseModel
import com.base.common.utils.MicTimerHelper
import com.base.network.http.addTo

/** 用户活跃（无操作）检测 — 进房间时启动，退房间时停止。 */

class RoomActivityTimer : RoomBaseModel() {
    override fun initData() {}
    /**
     * Release reuses exitRoom, so the in-room and activity flags are cleared even when exitRoom is
     * not called separately.
     */
    override fun release() = exitRoom()

    override fun exitRoom() {
        Log.e("用户是否活跃", "exitRoom")
        MicTimerHelper.isInRoom = false
        MicTimerHelper.activityEnabled = false
        MicTimerHelper.refresh()
    }

    override fun enterRoom() {
        val info = roomInfo
        // The room's value is multiplied by 1000; with no roomInfo or a null field the default
        // 3600 gives 3,600,000.
        MicTimerHelper.liveDuration = (info?.idleDuration ?: 3600L) * 1000
        MicTimerHelper.micDuration = (roomInfo?.idleConfirmCountdown ?: 600L) * 1000
        Log.e("用户是否活跃", "enterRoom")
        MicTimerHelper.isInRoom = true
        MicTimerHelper.refresh()
        // Op 1 selects RoomStatusConsumer's boolean branch; the subscription is added to
        // disposables.
        roomService?.booleanCallback?.let { obs ->
            obs.subscribe(RoomStatusConsumer(this, 1)).addTo(disposables)
        }
    }
}
