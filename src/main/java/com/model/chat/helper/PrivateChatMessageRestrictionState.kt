package com.model.chat.helper

import drarotia.ChatPrivateUserRelationBean
import com.base.common.utils.getStringById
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
) {
    /** Either side's block stops sending. */
    val isRestriction: Boolean get() = showBlockMask || showBlockedByOtherMask

    /** Why sending is stopped: the other user blocked this one, or this one blocked them. */
    val restrictionMessage: String
        get() = getStringById(
            if (isBlockedByOther) R.string.text_you_have_been_blocked else R.string.text_blocked_this_user
        )
}
