/*
 * Declares room attachment type 28 with an untyped Any payload, so only its type code is defined
 * here.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import java.io.Serializable

class RoomRocketActStopAttachment :
    RoomAttachment<Any>(), Serializable {
    override fun getType(): Int = 28

}
