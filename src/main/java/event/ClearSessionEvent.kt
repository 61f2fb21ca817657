package event

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/** Posted after a chat's history is cleared; open chat screens of that session empty their list. */
data class ClearSessionEvent(val sessionId: String, val sessionType: SessionTypeEnum)
