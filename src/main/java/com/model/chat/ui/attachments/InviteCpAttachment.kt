/*
 * Defines the chat attachment for a CP invitation. It supplies the INVITE_CP type tag, reads the
 * data payload of a received message into InviteCpAttachmentBean, and gives a fixed resource
 * string as its description.
 */
package com.model.chat.ui.attachments

import com.base.common.utils.getStringById
import com.blankj.utilcode.util.GsonUtils
import com.cheers.samer.R
import com.google.gson.annotations.SerializedName
import com.model.chat.constants.CustomMessageType
import com.model.chat.ui.attachments.base.BaseCustomAttachment

class InviteCpAttachment:BaseCustomAttachment<InviteCpAttachment.InviteCpAttachmentBean>() {
    override fun getType(): CustomMessageType {
        return CustomMessageType.INVITE_CP
    }

    override fun parse(dataJson: String): InviteCpAttachmentBean {
       return GsonUtils.fromJson(dataJson, InviteCpAttachmentBean::class.java)
    }

    override fun getDescription(): String {
        return getStringById(R.string.text_invite_cp_desc)
    }

    /**
     * Every property is nullable because Gson leaves a property null when its JSON key is absent.
     * Each key matches its property name.
     */
    data class InviteCpAttachmentBean(
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("cpAvatar")
        val cpAvatar: String?,
        @SerializedName("cpName")
        val cpName: String?,
        @SerializedName("cpUid")
        val cpUid: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("roomId")
        val roomId: String?,
        @SerializedName("uid")
        val uid: String?
    )
}
