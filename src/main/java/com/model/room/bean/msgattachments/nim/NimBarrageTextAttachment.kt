/*
 * Wraps one barrage text attachment for the NIM SDK; toJson ignores send and serializes a fresh
 * one-element attachment list with Gson, so the output is a JSON array.
 */
package com.model.room.bean.msgattachments.nim

import com.blankj.utilcode.util.GsonUtils
import com.model.room.bean.msgattachments.BarrageTextAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import app.room.data.RoomAttachmentList

class NimBarrageTextAttachment(val textAttachment: BarrageTextAttachment) : MsgAttachment {
    override fun toJson(send: Boolean): String {
        val attachments = RoomAttachmentList().attachments.apply {
            add(textAttachment)
        }
        return GsonUtils.toJson(attachments)
    }

}
