package com.base.common.event

import androidx.lifecycle.MutableLiveData
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService

/**
 * The unread counts the tab badges and the conversation list show: unreadCountLiveData, the
 * messages tab's count, is the IM's unread messages of all conversations plus unreadCount (follow
 * and other notices, set from the follow info); unreadTotal is the user's unread count from the
 * user info (the Mine tab). notifyChanged and refresh count again and hand the counts to the
 * observers.
 */
object UnreadMineEvent {

    var unreadCount: Int = 0

    var unreadTotal: Int = 0

    val unreadCountLiveData = MutableLiveData<Int>()

    val mineBagUnreadData = MutableLiveData<Int>()

    fun initialize() = notifyChanged()

    fun notifyChanged() {
        unreadCountLiveData.value = unreadCount + NIMClient.getService(MsgService::class.java).totalUnreadCount
    }

    fun refresh() {
        mineBagUnreadData.value = unreadTotal
        notifyChanged()
    }

    fun load() = refresh()
}
