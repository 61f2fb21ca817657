package com.model.chat.helper

/**
 * 私聊发送前检查结果。
 */
data class PrivateChatPreSendDecision(
    val canSend: Boolean,
    val state: PrivateChatMessageRestrictionState,
    val tip: PrivateChatTip? = null,
)
