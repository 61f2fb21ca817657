/*
 * Describes a room message attachment of type 24 whose payload is a full room info bean.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as RoomMsgAttachment
import com.base.network.bean.RoomInfoBean
import java.io.Serializable

class RoomReconnectAttachment : RoomMsgAttachment<RoomInfoBean>(), Serializable {
    override fun getType(): Int {
        return 24
    }
}
