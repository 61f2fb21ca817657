/*
 * Declares the events the chat view model can send to its screen, as subtypes of a sealed class so
 * a when over ChatEvent covers every case without an else branch.
 */
package com.model.chat.ui.viewmodel

import com.base.network.bean.ChatGiftUnlockBean
import com.model.chat.response.ChatMsgBean
import com.model.chat.ui.attachments.GiftAttachment
import drarotia.UserOtherInfoBean

sealed class ChatEvent {
    /**
     * Carries no data, so one shared instance serves every use.
     */
    object ShowKeyboard : ChatEvent()

    data class FinishRefresh(val hasMoreData: Boolean) : ChatEvent()

    data class AddMessagesAtForward(val messages: List<ChatMsgBean>) : ChatEvent()

    data class AddMessageAtLast(val messages: List<ChatMsgBean>) : ChatEvent()

    data class UpdateMessageStatus(val message: ChatMsgBean) : ChatEvent()

    data class OnMessageReceipt(val time: Long) : ChatEvent()

    data class ShowUserName(val name: String) : ChatEvent()

    data class SetInputHint(val resId: Int) : ChatEvent()

    /**
     * The user is nullable, so receivers must handle a missing profile.
     */
    data class ShowUserInfo(val user: UserOtherInfoBean?) : ChatEvent()

    data class AddUserInfoMessage(val message: ChatMsgBean) : ChatEvent()

    data class ShowBlockMask(val visible: Boolean, val blockedByOther: Boolean) : ChatEvent()

    /**
     * The gifts are typed as ArrayList rather than List, so the list can still be changed after
     * the event is built.
     */
    data class ShowGiftUnlock(val userId: String, val gifts: ArrayList<ChatGiftUnlockBean>) : ChatEvent()

    data class ShowGiftEffects(val attachment: GiftAttachment) : ChatEvent()

    /** The server refused a paid message for want of balance. */
    object ShowChargeDialog : ChatEvent()
}
