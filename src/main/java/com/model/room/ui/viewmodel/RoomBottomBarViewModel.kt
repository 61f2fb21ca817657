package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import viewmodel.RoomMicViewModelHolder

/** The room bottom bar's private-message badge: the total unread count, refreshed on every conversation change. */
class RoomBottomBarViewModel : RoomMicViewModelHolder() {

    val unreadCount = MutableLiveData<Int>()
    val msgService: MsgService = NIMClient.getService(MsgService::class.java)
    val msgServiceObserve: MsgServiceObserve = NIMClient.getService(MsgServiceObserve::class.java)

    // The screen registers it while its view lives.
    val observer = Observer<List<RecentContact>> { unreadCount.value = msgService.totalUnreadCount }
}
