/*
 * Room message attachment with type code 7 whose payload is untyped.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment

import java.io.Serializable

class ApplyUpMicAttachment : RoomAttachment<Any>(), Serializable {
    override fun getType(): Int = 7
}
