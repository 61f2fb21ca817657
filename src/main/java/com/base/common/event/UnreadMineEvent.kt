package com.base.common.event

import androidx.lifecycle.MutableLiveData

/**
 * The unread counts the Mine tab and the conversation list show: unreadCount (follow and other
 * notices, set from the follow info) and unreadTotal (the user's unread bag items, set from the
 * user info). notifyChanged and refresh hand the stored counts to the observers.
 */
object UnreadMineEvent {

    var unreadCount: Int = 0

    var unreadTotal: Int = 0

    val unreadCountLiveData = MutableLiveData<Int>()

    val mineBagUnreadData = MutableLiveData<Int>()

    fun initialize() = notifyChanged()

    fun notifyChanged() {
        unreadCountLiveData.value = unreadCount
    }

    fun refresh() {
        mineBagUnreadData.value = unreadTotal
        notifyChanged()
    }

    fun load() = refresh()
}
