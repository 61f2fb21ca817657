/*
 * Wraps a list of room attachments so the whole list travels as one attachment in the
 * instant-messaging SDK.
 */
package com.model.room.bean.msgattachments

import com.blankj.utilcode.util.GsonUtils
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import app.room.data.RoomAttachmentList as MergeAttachment

class NimAttachment(val mergeAttachment: MergeAttachment) : MsgAttachment {
    /**
     * The send flag is ignored; the output is always just the attachments list as JSON.
     */
    override fun toJson(send: Boolean): String {
        return GsonUtils.toJson(mergeAttachment.attachments)
    }
}
