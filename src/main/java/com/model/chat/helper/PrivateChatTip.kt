/*
 * A chat tip given either as an integer resource value or as ready text.
 */
package com.model.chat.helper

/**
 * 私聊提示资源模型。
 */
sealed interface PrivateChatTip {
    data class Res(val value: Int) : PrivateChatTip
    data class Text(val value: String) : PrivateChatTip
}
