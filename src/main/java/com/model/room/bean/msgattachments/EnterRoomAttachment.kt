/*
 * Room message attachment with type code 3 whose payload is a RoomOnlineMemberBean, imported here
 * under the alias EnterRoomBean.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import com.model.room.bean.RoomOnlineMemberBean as EnterRoomBean

import java.io.Serializable

class EnterRoomAttachment : RoomAttachment<EnterRoomBean>(), Serializable {
    override fun getType(): Int = 3
}
