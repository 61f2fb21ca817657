/*
 * Toggles the member state's enabled flag; a null services or member state makes it a no-op.
 */
package com.model.room.ui.fragment

import com.model.room.services.RoomModel

/**
 * 房间成员状态更新器
 */
class RoomStatusUpdater(val services: RoomModel.VoiceRoomServices?) {

    fun updateEnabled(enabled: Boolean) {
        services?.memberState()?.enabled = enabled
    }
}
