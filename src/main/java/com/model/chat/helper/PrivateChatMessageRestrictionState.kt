package com.model.chat.helper

import drarotia.ChatPrivateUserRelationBean
import com.cheers.samer.R

/**
 * 私聊限制状态。
 */
data class PrivateChatMessageRestrictionState(
    val userRelation: ChatPrivateUserRelationBean? = null,
    val isBlockOther: Boolean = false,
    val isBlockedByOther: Boolean = false,
    val isOnlyFollowingMessage: Boolean = false,
    val isWealthLevelInsufficient: Boolean = false,
    val wealthLevelHint: String = "",
    val showBlockMask: Boolean = false,
    val showBlockedByOtherMask: Boolean = false,
    val inputHintRes: Int = R.string.text_chat_input_hint,
)
