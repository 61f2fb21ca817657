package com.model.room.bean.msgattachments

import attachment.RoomAttachment
import com.model.room.bean.EnterRoomBean

import java.io.Serializable

class EnterRoomAttachment : RoomAttachment<EnterRoomBean>(), Serializable {
    /**
     * Type 3 carries an EnterRoomBean payload.
     */
    override fun getType(): Int = 3
}
