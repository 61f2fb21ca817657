/*
 * Translation failure callback: it clears any text in the shared result, sets the failed status
 * and persists it through the engine, ignoring the code and message.
 */
package com.model.chat.ui.viewmodel

import prirelix.ChatTextTranslateBean as Translation
import com.model.chat.response.ChatMsgBean

/* 翻译失败回调：写入失败状态并落库 */
internal class ChatEngineTranslateTextMsg2(
    private val result: Translation,
    private val engine: ChatEngine,
    private val bean: ChatMsgBean
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        result.translateResult = null
        // 失败态
        result.status = 3
        engine.updateTranslationResult(bean, result)
    }
}
