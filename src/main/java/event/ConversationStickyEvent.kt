package event

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/** A conversation pinned (sticky true) or unpinned; the conversation list moves its row. */
data class ConversationStickyEvent(val contactId: String, val sessionType: SessionTypeEnum, val sticky: Boolean)
