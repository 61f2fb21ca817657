/*
 * Gift attachment whose type code depends on how many users receive the gift: more than one
 * receiver gives 18, otherwise 14.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import com.model.room.bean.RoomSendGiftInfo
import java.io.Serializable

class SendGiftAttachment : RoomAttachment<RoomSendGiftInfo>(),
    Serializable {
    override fun getType(): Int {
        // A null payload or null list counts as zero. For example, 2 receivers give 18, the same
        // code SendGiftAllRoomAttachment uses, while 1 gives 14.
        val size = data?.recvUserInfo?.size ?: 0
        return if (size > 1) 18 else 14
    }
}
