/*
 * Translation success callback: it copies the returned text into the shared result, sets the
 * status from that text, and has the engine persist both and redraw.
 */
package com.model.chat.ui.viewmodel

import model.BaseResponse
import prirelix.ChatTextTranslateBean as TextContentBean
import prirelix.ChatTextTranslateBean as Translation
import com.model.chat.response.ChatMsgBean

/* 翻译成功回调：更新文本并落库 */
internal class ChatEngineTranslateTextMsg1(
    private val result: Translation,
    private val engine: ChatEngine,
    private val bean: ChatMsgBean
) : (BaseResponse<TextContentBean?>?) -> Unit {
    override fun invoke(translateBean: BaseResponse<TextContentBean?>?) {
        val text = translateBean?.data?.translateResult
        result.translateResult = text
        // For example, null or "" gives 3, while "hola" gives 2.
        result.status = if (text.isNullOrEmpty()) {
            // 无内容时记为失败态
            3
        } else {
            // 成功态
            2
        }
        engine.updateTranslationResult(bean, result)
    }
}
