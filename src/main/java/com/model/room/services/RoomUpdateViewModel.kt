package com.model.room.services

import com.base.common.utils.RxCallback
import com.base.network.bean.RoomInfoBean
import com.model.room.bean.msgattachments.ChangeRoomUserIdentityAttachment
import com.model.room.bean.msgattachments.RoomRankingChangeAttachment
import com.model.room.bean.msgattachments.UpdateRoomAttachment
import viewmodel.ViewModelService
import com.base.network.http.addTo

/**
 * Subscribes RoomUpdateConsumer to the room service's room info, heartbeat, reconnect and ranking
 * callbacks; each int picks the consumer's branch.
 */
class RoomUpdateViewModel : ViewModelService() {

    override fun initData() {
    }

    val updateRoomCallback = RxCallback<UpdateRoomAttachment.Data.Item>()
    val roomInfoCallback = RxCallback<RoomInfoBean>()
    val identityChangeCallback = RxCallback<ChangeRoomUserIdentityAttachment.Data>()
    val roomRankingChangeCallback = RxCallback<RoomRankingChangeAttachment.Data>()

    override fun onCleared() {

    }

    override fun onStop() {

    }

    override fun onStart() {
        roomService?.run {
            // Subscriptions are kept in this view model's disposables, so they live as long as
            // this model.
            val serviceObserver = this@RoomUpdateViewModel.disposables
            // Inside run, a same-named member of roomService takes precedence over this class's
            // own roomInfoCallback, since the innermost receiver wins.
            roomInfoCallback?.subscribe(RoomUpdateConsumer(this@RoomUpdateViewModel, 0))
                ?.run {
                    this.addTo(serviceObserver)
                }
            roomUserHeartbeatCallback?.subscribe(RoomUpdateConsumer(this@RoomUpdateViewModel, 1))
                ?.run {
                    this.addTo(serviceObserver)
                }
            roomReconnectCallback?.subscribe(RoomUpdateConsumer(this@RoomUpdateViewModel, 2))?.run {
                this.addTo(serviceObserver)
            }
            roomRankingChangeCallback?.subscribe(RoomUpdateConsumer(this@RoomUpdateViewModel, 3))?.run {
                this.addTo(serviceObserver)
            }
        }

    }
}
