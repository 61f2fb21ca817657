/*
 * Pre-send check callback for images: when allowed, it picks the file and sends a new image
 * message through the engine as a first send.
 */
package com.model.chat.ui.viewmodel

import com.netease.nimlib.sdk.msg.MessageBuilder
import media.ImageItem as ImageRequest
import media.isLocal
import media.originFlag
import media.originPath
import mediautil.ImageRequestHelper
import java.io.File

/* 发送前检查回调：允许时按原图/压缩图选择文件并构造 NIM 图片消息 */
internal class ChatEngineSendImageMessage2(
    private val request: ImageRequest,
    private val engine: ChatEngine
) : (Boolean) -> Unit {
    override fun invoke(allow: Boolean) {
        if (allow) {
            val isOrigin = ImageRequestHelper.isOriginChecked(request.originFlag)
            // Local images use the original path only when the origin flag is checked, and
            // otherwise the compressed path. Non-local images use the original path whatever the
            // flag says. The file's name becomes the message's file name.
            val file = when {
                request.isLocal() -> if (isOrigin) File(request.originPath) else File(request.compressPath)
                else -> File(request.originPath)
            }
            val msg = MessageBuilder.createImageMessage(
                engine.mChatAccount,
                engine.sessionType,
                file,
                file.name
            )
            engine.sendMessage(msg, false)
        }
    }
}
