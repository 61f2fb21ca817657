/*
 * Describes a room message attachment of type 11 whose payload is a plain string.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as RoomMsgAttachment
import java.io.Serializable

class RoomAnnouncementAttachment : RoomMsgAttachment<String>(), Serializable {
    override fun getType(): Int {
        return 11
    }
}
