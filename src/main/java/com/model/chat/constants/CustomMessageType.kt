/*
 * Enumerates custom chat message kinds, each pairing two integer codes with the attachment class
 * for that kind.
 */
package com.model.chat.constants

import com.model.chat.ui.attachments.GiftAttachment
import com.model.chat.ui.attachments.InviteCpAttachment
import com.model.chat.ui.attachments.InviteEnterRoomAttachment
import com.model.chat.ui.attachments.InviteGameAttachment
import com.model.chat.ui.attachments.SendIdCardAttachment
import com.model.chat.ui.attachments.UserInfoAttachment
import com.model.chat.ui.attachments.base.BaseCustomAttachment

/**
 * value and customValue are separate codes. They coincide only for USER_INFO (1003). In
 * declaration order, customValue runs 1000, 1002, 1003, 1005, 1006, 1007, 1008.
 */
enum class CustomMessageType(
    val value: Int,
    val customValue: Int,
    val attachmentClass: Class<out BaseCustomAttachment<*>>?,
) {

    /**
     * The only entry with a null attachmentClass, so readers of attachmentClass must handle null
     * for it.
     */
    UN_KNOW(
        value = -10,
        customValue = 1000,
        attachmentClass = null,
    ),

    GIFT(
        value = 1,
        customValue = 1002,
        attachmentClass = GiftAttachment::class.java,
    ),
    USER_INFO(
        value = 1003,
        customValue = 1003,
        attachmentClass = UserInfoAttachment::class.java,
    ),
    INVITE_VOICE_ROOM(
        value = 3,
        customValue = 1005,
        attachmentClass = InviteEnterRoomAttachment::class.java,
    ),
    INVITE_CP(
        value = 4,
        customValue = 1006,
        attachmentClass = InviteCpAttachment::class.java,
    ),
    SEND_BEAUTY_ID_CARD(
        value = 6,
        customValue = 1007,
        attachmentClass = SendIdCardAttachment::class.java,
    ),
    INVITE_GAME_VOICE_ROOM(
        value = 7,
        customValue = 1008,
        attachmentClass = InviteGameAttachment::class.java,
    ),

}
