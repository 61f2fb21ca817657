/*
 * Gift attachment whose type code depends on how many users receive the gift: more than one
 * receiver gives 18, otherwise 16.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import com.model.room.bean.RoomSendGiftInfo
import java.io.Serializable

class SendGiftAllRoomAttachment : RoomAttachment<RoomSendGiftInfo>(),
    Serializable {
    override fun getType(): Int {
        // A null payload or a null receiver list counts as zero receivers. For example, 3
        // receivers give 18, while 1 or 0 give 16.
        val size = data?.recvUserInfo?.size ?: 0
        return if (size > 1) 18 else 16
    }
}
