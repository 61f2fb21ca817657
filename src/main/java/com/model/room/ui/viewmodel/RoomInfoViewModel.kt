/*
 * Exposes room details, owner and admin information as LiveData. onBind first fills them from the
 * binder's cached room info, then keeps them current through three subscriptions. Each
 * subscription wraps a RoomInfoObserver whose kind picks the target field. All of them are added
 * to disposables, so they share its lifetime.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.network.bean.RoomInfoBean
import com.base.network.http.addTo
import com.model.room.bean.RoomOnlineMemberBean as RoomMemberInfo
import com.model.room.services.RoomInfoSubscriber
import com.model.room.services.RoomModel
import com.model.room.services.RoomUpdateViewModel
import roombinding.RoomMicViewModelHolder

/**
 * 房间信息获取实体
 *
 * 关联消息来源(经由 RoomModel 绑定)：
 *  - [RoomUpdateViewModel.roomInfoCallback]：房间信息更新。
 *  - [RoomInfoSubscriber.ownerCallback] / [RoomInfoSubscriber.micStatusCallback]
 *
 * 暴露字段：主持人信息 / 房间详情。
 */
class RoomInfoViewModel : RoomMicViewModelHolder() {
    val roomInfoLiveData = MutableLiveData<RoomInfoBean>()
    val ownerLiveData = MutableLiveData<RoomMemberInfo>()
    val adminListLiveData = MutableLiveData<RoomMemberInfo>()

    override fun onBind(binder: RoomModel.LocalBinder) {
        //直接在初始化聊天室成功拿到房间信息

        binder.roomInfo?.let {
            // Seeding here shows room info that is already loaded before any push arrives.
            roomInfoLiveData.setValue(it)
        }

        val disposables = disposables
        //房间消息更新
        binder.getService(RoomUpdateViewModel::class.java).roomInfoCallback.subscribe(
            RoomInfoObserver(this, 0)
        ).addTo(disposables)

        val roomInfoSubscriber = binder.getService(RoomInfoSubscriber::class.java)
        // Kind 1 routes enter-room events into ownerLiveData.
        roomInfoSubscriber.enterRoomEvents
            .subscribe(RoomInfoObserver(this, 1)).addTo(disposables)

        // Kind 2 routes mic status pushes into adminListLiveData.
        roomInfoSubscriber.micStatusCallback
            .subscribe(RoomInfoObserver(this, 2)).addTo(disposables)
    }

    /**
     * onUnbind disposes nothing, so the subscriptions last as long as disposables.
     */
    override fun onUnbind() = Unit
}
