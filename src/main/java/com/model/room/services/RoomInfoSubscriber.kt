/*
 * Subscribes to enterRoomCallback and quitRoomCallback through RoomUserConsumer instances with
 * index 0 and 1, and exposes two RxCallback streams of RoomEnterInfo.
 */
package com.model.room.services

import com.base.common.utils.RxCallback
import com.base.network.http.addTo
import com.model.room.bean.RoomOnlineMemberBean as RoomEnterInfo
import roombase.BaseRoomService as BaseRoomSubscriber

class RoomInfoSubscriber : BaseRoomSubscriber() {

    override fun subscribeCallbacks() {
        // Each subscription happens only when both roomService and that callback are non-null.
        roomService?.enterRoomCallback?.let { callback ->
            callback.subscribe(RoomUserConsumer(this, 0)).addTo(disposables)
        }
        roomService?.quitRoomCallback?.let { callback ->
            callback.subscribe(RoomUserConsumer(this, 1)).addTo(disposables)
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun initData() {
    }

    val enterRoomEvents = RxCallback<RoomEnterInfo>()
    val micStatusCallback = RxCallback<RoomEnterInfo>()
}
