/*
 * Carries a RoomSendGiftInfo payload like SendGiftRoomAttachment, but always reports type code 38
 * whatever the receiver count.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as BaseAttachment
import com.model.room.bean.RoomSendGiftInfo
import java.io.Serializable

class SendHitGiftFinishAttachment : BaseAttachment<RoomSendGiftInfo>(),
    Serializable {
    override fun getType(): Int {
        return 38
    }
}
