/*
 * Hooks the room attachment parser into the NIM SDK: a raw attachment string becomes a
 * NimAttachment when parsing yields a list, otherwise null.
 */
package com.model.room.bean.msgattachments.nim

import com.model.room.bean.msgattachments.NimAttachment
import com.model.room.bean.msgattachments.parser.RoomCustomAttachmentParser
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser

class NimAttachParser: MsgAttachmentParser {

    override fun parse(attach: String): MsgAttachment? {
        val attachments = RoomCustomAttachmentParser.parseAttachments(attach)
        if (attachments != null) {
            return NimAttachment(attachments)
        }
        return null
    }
}
