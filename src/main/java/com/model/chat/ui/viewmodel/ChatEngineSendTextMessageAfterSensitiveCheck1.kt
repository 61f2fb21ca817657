/*
 * Success callback of the sensitive-word check: it sends the text found under "text" in the
 * response data, not what the user typed.
 */
package com.model.chat.ui.viewmodel

import model.BaseResponse
import com.netease.nimlib.sdk.msg.MessageBuilder

/* 敏感词检测成功回调：取 data.text 再构造 NIM 文本消息 */
internal class ChatEngineSendTextMessageAfterSensitiveCheck1(
    private val engine: ChatEngine
) : (BaseResponse<*>?) -> Unit {
    override fun invoke(it: BaseResponse<*>?) {
        // A null response, null data or a missing key sends nothing.
        val text = (it?.data as Map<*, *>?)?.get("text") as String?
        text?.let {
            val msg = MessageBuilder.createTextMessage(
                engine.mChatAccount,
                engine.sessionType,
                it
            )
            engine.sendMessage(msg, false)
        }
    }
}
