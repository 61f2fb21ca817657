package com.base.common.event

import androidx.lifecycle.MutableLiveData
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The unread counts the tab badges and the conversation list show: unreadCountLiveData, the
 * messages tab's count, is the IM's unread messages of all conversations plus unreadCount (follow
 * and other notices, set from the follow info); unreadTotal is the user's unread count from the
 * user info (the Mine tab). notifyChanged and refresh count again and hand the counts to the
 * observers; so does the bus event "clearAllConversation" (all chats cleared), heard once initialized.
 */
object UnreadMineEvent {

    var unreadCount: Int = 0

    var unreadTotal: Int = 0

    val unreadCountLiveData = MutableLiveData<Int>()

    val mineBagUnreadData = MutableLiveData<Int>()

    fun initialize() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        notifyChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event<*>) {
        if (event.key == "clearAllConversation") notifyChanged()
    }

    fun notifyChanged() {
        unreadCountLiveData.value = unreadCount + NIMClient.getService(MsgService::class.java).totalUnreadCount
    }

    fun refresh() {
        mineBagUnreadData.value = unreadTotal
        notifyChanged()
    }

    fun load() = refresh()
}
