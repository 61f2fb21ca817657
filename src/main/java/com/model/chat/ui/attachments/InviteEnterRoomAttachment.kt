/*
 * Binds the INVITE_VOICE_ROOM message type to InviteIntoVoiceRoomBean. It reads the data payload
 * into that bean with Gson and gives a fixed resource string as the message description.
 */
package com.model.chat.ui.attachments

import com.base.common.utils.getStringById
import com.blankj.utilcode.util.GsonUtils
import com.cheers.samer.R
import com.model.chat.constants.CustomMessageType
import com.model.chat.ui.attachments.base.BaseCustomAttachment
import drarotia.InviteIntoVoiceRoomBean

class InviteEnterRoomAttachment: BaseCustomAttachment<InviteIntoVoiceRoomBean>() {
    override fun getType(): CustomMessageType {
        return CustomMessageType.INVITE_VOICE_ROOM
    }

    /**
     * Receives only the inner data object as text, not the type wrapper around it.
     */
    override fun parse(dataJson: String): InviteIntoVoiceRoomBean {
        return GsonUtils.fromJson(dataJson, InviteIntoVoiceRoomBean::class.java)
    }

    override fun getDescription(): String {
        return getStringById(R.string.text_invite_into_room)
    }
}
