/*
 * Room message attachment with type code 8 whose payload is a BarrageMsgBean.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import com.model.room.bean.BarrageMsgBean

import java.io.Serializable

class BarrageTextAttachment : RoomAttachment<BarrageMsgBean>(), Serializable {
    override fun getType(): Int = 8
}
