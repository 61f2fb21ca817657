/*
 * Turns one page of history messages from the message service into ChatMsgBean items and reports
 * them as engine events. A failed call or null list only ends the refresh with no more pages. On
 * success it ends the refresh, hands the page on, sends a receipt on a first load with no anchor
 * message, and fetches the other user's info once a short page shows the history is exhausted.
 */
package com.model.chat.ui.viewmodel

import com.model.chat.response.ChatMsgBean
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import prirelix.ImMsgInfo
import prirelix.TranslateResultParser

class MessageListCallback(val chatEngine: ChatEngine, private val message: IMMessage?) :
    RequestCallbackWrapper<MutableList<IMMessage>>() {
    override fun onResult(code: Int, result: MutableList<IMMessage>?, exception: Throwable?) {
        if (code.toShort() != ResponseCode.RES_SUCCESS || result == null) {
            chatEngine.callback.onEvent(ChatEvent.FinishRefresh(false))

            return
        }
        val messages = result.map { msg: IMMessage ->
            if (msg.msgType == MsgTypeEnum.text && TranslateResultParser.parse(msg.localExtension).status == 1) {
                msg.localExtension = null
                chatEngine.msgService.updateIMMessage(msg)
            }

            ChatMsgBean(ImMsgInfo(msg))
        }

        // More pages are assumed only when a page comes back full. For example, with pageSize 20,
        // 20 messages gives true and 12 gives false.
        val hasMore = ((messages.isNotEmpty()) && messages.size >= chatEngine.pageSize)

        chatEngine.callback.onEvent(ChatEvent.FinishRefresh(hasMore))
        chatEngine.callback.onEvent(ChatEvent.AddMessagesAtForward(messages))

        if (message == null) {
            // 无锚点消息（首次加载）
            chatEngine.sendMessageReceipt(messages.firstOrNull())
        }

        // At the end of the list the other user's card is added above the history.
        if (!hasMore) {
            chatEngine.getOtherUserInfo(ChatEngineGetMessageListResult(chatEngine))
        }

    }
}
