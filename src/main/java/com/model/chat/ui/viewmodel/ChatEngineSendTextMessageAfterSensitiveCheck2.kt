/*
 * Failure callback of the sensitive-word check. The code is ignored, and an empty message fails
 * silently.
 */
package com.model.chat.ui.viewmodel

import com.base.network.utils.ToastUtils

/* 敏感词检测失败回调：仅在消息非空时提示具体错误 */
internal class ChatEngineSendTextMessageAfterSensitiveCheck2(
    private val engine: ChatEngine
) : (Int, String) -> Unit {
    override fun invoke(code: Int, failMsg: String) {
        if (failMsg.isNotEmpty()) {
            ToastUtils.show(failMsg)
        }
    }
}
