/*
 * Defines the SEND_BEAUTY_ID_CARD chat attachment, whose payload holds one resource field. parse
 * reads that payload into BeautyIdCardAttachmentBean, and getDescription supplies the text shown
 * for the message.
 */
package com.model.chat.ui.attachments

import com.base.common.utils.getStringById
import com.blankj.utilcode.util.GsonUtils
import com.cheers.samer.R
import com.google.gson.annotations.SerializedName
import com.model.chat.constants.CustomMessageType
import com.model.chat.ui.attachments.base.BaseCustomAttachment

class SendIdCardAttachment: BaseCustomAttachment<SendIdCardAttachment.BeautyIdCardAttachmentBean>() {
    override fun getType(): CustomMessageType {
        return CustomMessageType.SEND_BEAUTY_ID_CARD
    }

    override fun parse(dataJson: String): BeautyIdCardAttachmentBean {
        return GsonUtils.fromJson(dataJson,BeautyIdCardAttachmentBean::class.java)
    }

    override fun getDescription(): String {
        return getStringById(R.string.text_send_beauty_card_desc)
    }

    /**
     * resource is null when the payload has no "resource" key, so readers must handle a missing
     * value.
     */
    data class BeautyIdCardAttachmentBean(
        @SerializedName("resource")
        val resource: String?
    )
}
