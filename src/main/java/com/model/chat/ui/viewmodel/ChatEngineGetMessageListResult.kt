/*
 * Callback that receives the peer's info and inserts a synthetic incoming custom message carrying
 * it. The engine's hasSentUserInfo flag means repeated calls add nothing.
 */
package com.model.chat.ui.viewmodel

import drarotia.UserOtherInfoBean
import prirelix.ImMsgInfo
import com.model.chat.response.ChatMsgBean
import com.model.chat.ui.attachments.UserInfoAttachment
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.session.IMMessageImpl

/* 仅在首次回调时插入一条对方用户信息消息 */
internal class ChatEngineGetMessageListResult(
    private val engine: ChatEngine
) : (UserOtherInfoBean) -> Unit {
    override fun invoke(it: UserOtherInfoBean) {
        if (!engine.hasSentUserInfo) {
            // The flag is set before the message is built. The attachment carries
            // engine.otherUserInfo rather than the value passed in.
            engine.hasSentUserInfo = true
            //插入用户信息视图
            val customMessage =
                MessageBuilder.createCustomMessage(
                    engine.mChatAccount,
                    SessionTypeEnum.P2P,
                    UserInfoAttachment().apply { data.value = engine.otherUserInfo }
                )
            // Marked as a successfully delivered incoming message from the peer, with a negative
            // time below any real message time.
            customMessage.status = MsgStatusEnum.success
            customMessage.direct = MsgDirectionEnum.In
            customMessage.fromAccount = engine.mChatAccount
            (customMessage as? IMMessageImpl)?.setTime(-1)
            val bean = ChatMsgBean(ImMsgInfo(customMessage))
            engine.callback.onEvent(ChatEvent.AddUserInfoMessage(bean))
        }
    }
}
