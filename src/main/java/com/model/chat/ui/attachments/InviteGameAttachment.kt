/*
 * Binds the INVITE_GAME_VOICE_ROOM message type to VoiceGameInviteBean. It reads the data payload
 * into that bean with Gson and takes its description from a fixed resource string.
 */
package com.model.chat.ui.attachments

import com.base.common.utils.getStringById
import com.blankj.utilcode.util.GsonUtils
import com.cheers.samer.R
import com.model.chat.constants.CustomMessageType
import com.model.chat.ui.attachments.base.BaseCustomAttachment
import drarotia.VoiceGameInviteBean

class InviteGameAttachment: BaseCustomAttachment<VoiceGameInviteBean>() {
    override fun getType(): CustomMessageType {
        return CustomMessageType.INVITE_GAME_VOICE_ROOM
    }

    /**
     * Receives only the inner data object as text, not the surrounding envelope.
     */
    override fun parse(dataJson: String): VoiceGameInviteBean {
        return GsonUtils.fromJson(dataJson, VoiceGameInviteBean::class.java)
    }

    override fun getDescription(): String {
        return getStringById(R.string.text_invite_game_chat_tip)
    }
}
