/*
 * Subscribes four room-update streams, each to its own observer class that receives this view
 * model. The streams are update, identity change, reconnect and ranking change. As with the mic
 * view model, names inside roomService?.run resolve first against roomService, so
 * changeRoomUserIdentityCallback and roomReconnectCallback come from there. The disposables go
 * into this view model's disposables.
 */
package com.model.room.services

import com.base.common.utils.RxCallback
import com.base.network.bean.RoomInfoBean
import com.base.network.http.addTo
import com.model.room.bean.msgattachments.ChangeRoomUserIdentityAttachment
import com.model.room.bean.msgattachments.RoomRankingChangeAttachment
import com.model.room.bean.msgattachments.UpdateRoomAttachment
import roombase.BaseRoomService as ViewModelService

class RoomUpdateViewModel : ViewModelService() {

    override fun initData() {
    }

    /**
     * Created empty here; nothing in this class posts to them.
     */
    val updateRoomCallback = RxCallback<UpdateRoomAttachment.VoiceRoomInfoMsg.RoomInfo>()
    val roomInfoCallback = RxCallback<RoomInfoBean>()
    val identityChangeCallback = RxCallback<ChangeRoomUserIdentityAttachment.Data>()
    val roomRankingChangeCallback = RxCallback<RoomRankingChangeAttachment.Data>()

    override fun onCleared() {

    }

    override fun onStop() {

    }

    override fun onStart() {
        // No subscription is made while roomService is null.
        roomService?.run {
            // The label picks the view model's disposables, not a member of roomService.
            val serviceObserver = this@RoomUpdateViewModel.disposables
            updateRoomCallback?.subscribe(RoomUpdateObserver(this@RoomUpdateViewModel))
                ?.run {
                    addTo(serviceObserver)
                }
            changeRoomUserIdentityCallback?.subscribe(RoomIdentityChangeObserver(this@RoomUpdateViewModel))
                ?.run {
                    addTo(serviceObserver)
                }
            roomReconnectCallback?.subscribe(RoomReconnectObserver(this@RoomUpdateViewModel))?.run {
                addTo(serviceObserver)
            }
            roomRankingChangeCallback?.subscribe(RoomRankingObserver(this@RoomUpdateViewModel))?.run {
                addTo(serviceObserver)
            }
        }

    }
}
