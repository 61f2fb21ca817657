/*
 * Subscribes one AttachmentConsumer to each room message source, giving each its own index from 0
 * to 10. addRecentMessage posts each message on messageCallback before it appends the message to
 * recentMessages. clear empties the log but leaves the subscriptions in place.
 */
package com.model.room.services

import app.room.data.BasePush as BaseRoomAttachment
import com.base.common.utils.RxCallback
import com.base.network.http.addTo
import roombase.BaseRoomService
import java.util.ArrayDeque

/**
 * Keeps a bounded log of recent room messages and republishes each incoming message.
 */
class RoomGameStateHolder : BaseRoomService() {

    val messageCallback = RxCallback<BaseRoomAttachment<*>>()

    // Holds at most 500 messages; the oldest one is dropped first.
    val recentMessages = ArrayDeque<BaseRoomAttachment<*>>(500)

    override fun initData() {}
    override fun bindCallbacks() {
        roomService?.barrageTextCallback?.subscribe(AttachmentConsumer(this, 0))?.addTo(disposables)
        roomService?.giftCallback?.subscribe(AttachmentConsumer(this, 3))?.addTo(disposables)
        roomService?.enterRoomCallback?.subscribe(AttachmentConsumer(this, 4))?.addTo(disposables)
        roomService?.userSendEmojiCallback?.subscribe(AttachmentConsumer(this, 5))?.addTo(disposables)
        roomService?.roomTipsCallback?.subscribe(AttachmentConsumer(this, 6))?.addTo(disposables)
        roomService?.pkResultTipCallback?.subscribe(AttachmentConsumer(this, 7))?.addTo(disposables)
        roomService?.sendHitGiftFinishCallback?.subscribe(AttachmentConsumer(this, 8))?.addTo(disposables)
        roomService?.pkResultTipV2Callback?.subscribe(AttachmentConsumer(this, 9))?.addTo(disposables)
        roomService?.enterRoomGiftCallback?.subscribe(AttachmentConsumer(this, 10))?.addTo(disposables)
        // The indices do not follow the order of subscription. Each source just gets a distinct
        // index.
        roomService?.quitRoomV2Callback?.subscribe(AttachmentConsumer(this, 1))?.addTo(disposables)
        roomService?.micInfoV2Callback?.subscribe(AttachmentConsumer(this, 2))?.addTo(disposables)
    }

    override fun clear() {
        recentMessages.clear()
    }

    override fun release() {}

    // ==================== Message Log ====================

    fun addRecentMessage(msg: BaseRoomAttachment<*>) {
        messageCallback.post(msg)
        // The 500 passed to ArrayDeque is only its starting capacity, and this check is what caps
        // the log. At 500 entries the oldest is polled, so after the 501st message the size is
        // still 500.
        if (recentMessages.size >= 500) {
            recentMessages.pollFirst()
        }
        recentMessages.addLast(msg)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
