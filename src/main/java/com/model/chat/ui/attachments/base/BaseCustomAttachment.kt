/*
 * Base class for custom chat attachments. It keeps the type and payload in one AttachmentData,
 * which toJson sends and CustomAttachmentParser reads back.
 */
package com.model.chat.ui.attachments.base

import com.blankj.utilcode.util.GsonUtils
import com.model.chat.constants.CustomMessageType
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

abstract class BaseCustomAttachment<T> : MsgAttachment {
    val data = AttachmentData<T>()

    /**
     * Runs during base construction, before subclass fields exist, so getType must return a
     * constant, as every override here does.
     */
    init {
        data.type = getType().value
    }
    override fun toJson(send: Boolean): String {
        return GsonUtils.toJson(data)
    }
    abstract fun getType(): CustomMessageType

    abstract fun parse(dataJson: String): T?

    abstract fun getDescription(): String
}
