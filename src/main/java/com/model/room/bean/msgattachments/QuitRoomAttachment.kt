/*
 * Describes a room message attachment of type 4 whose payload is a room online member bean.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as RoomMsgAttachment
import com.model.room.bean.RoomOnlineMemberBean as RoomBean
import java.io.Serializable

class QuitRoomAttachment : RoomMsgAttachment<RoomBean>(), Serializable {
    override fun getType(): Int {
        return 4
    }
}
