/*
 * Subscribes to the room service's giftCallback, updateRoomV2Callback and
 * sendHitGiftFinishCallback streams, each through a ServiceConsumer given this subscriber and
 * index 0, 1 or 2. It also exposes three RxCallback streams for gift messages, gift animation info
 * and gift counts.
 */
package com.model.room.services

import com.base.common.utils.RxCallback
import com.base.network.http.addTo
import app.room.data.BasePush as RoomMessage
import drarotia.GiftHitEffectInfoBean as RoomGiftAnimInfo
import roombase.BaseRoomService as BaseRoomSubscriber

class RoomGiftSubscriber : BaseRoomSubscriber() {

    override fun subscribeCallbacks() {
        // A null roomService or callback skips only that subscription, and each subscription made
        // is passed to disposables through addTo.
        roomService?.giftCallback?.let { callback ->
            callback.subscribe(ServiceConsumer(this, 0)).addTo(disposables)
        }
        roomService?.updateRoomV2Callback?.let { callback ->
            callback.subscribe(ServiceConsumer(this, 1)).addTo(disposables)
        }
        roomService?.sendHitGiftFinishCallback?.let { callback ->
            callback.subscribe(ServiceConsumer(this, 2)).addTo(disposables)
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun initData() {
    }

    val giftMessageCallback = RxCallback<RoomMessage<*>>()
    val giftAnimCallback = RxCallback<RoomGiftAnimInfo>()
    val giftCountCallback = RxCallback<RoomMessage<*>>()
}
