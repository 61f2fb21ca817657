/*
 * Pre-send check callback for voice: when allowed, it builds a P2P audio message from the file and
 * duration and sends it as a first send.
 */
package com.model.chat.ui.viewmodel

import com.netease.nimlib.sdk.msg.MessageBuilder
import java.io.File

/* 发送前检查回调：允许时构造 NIM 语音消息并发送 */
internal class ChatEngineSendAudioMessage1(
    private val engine: ChatEngine,
    private val file: File,
    private val duration: Long
) : (Boolean) -> Unit {
    override fun invoke(allow: Boolean) {
        if (allow) {
            val msg = MessageBuilder.createAudioMessage(
                engine.mChatAccount,
                engine.sessionType,
                file,
                duration
            )
            engine.sendMessage(msg, false)
        }
    }
}
