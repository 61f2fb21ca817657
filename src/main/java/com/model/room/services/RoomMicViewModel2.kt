package com.model.room.services

import com.base.common.utils.RxCallback
import com.base.network.bean.RoomInfoBean
import com.model.room.bean.msgattachments.AgreeApplyUpMicAttachment
import com.model.room.bean.msgattachments.InviteUpMicAttachment
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import event.GiftEvent
import viewmodel.ViewModelService
import com.base.network.http.addTo

/**
 * Subscribes RoomMicConsumer to the room service's mic, emoji and gift callbacks; each int picks
 * the consumer's branch and must stay paired with its callback.
 */
class RoomMicViewModel2 : ViewModelService() {
    override fun initData() {
    }

    val micInfoCallback = RxCallback<MutableList<RoomInfoBean.MicInfo>>()
    val applyUpMicCallback = RxCallback<AgreeApplyUpMicAttachment.Data>()
    val micPositionCallback = RxCallback<Int>()
    val agreeApplyUpMicCallback = RxCallback<InviteUpMicAttachment.Data>()
    val emojiCallback = RxCallback<UserSendEmojiAttachment.Data>()
    val giftCallback = RxCallback<GiftEvent.Data>()

    override fun onCleared() {

    }

    override fun onStop() {

    }

    override fun onStart() {
        // If roomService is null at start, nothing is subscribed.
        roomService?.run {
            // Subscriptions go into this view model's disposables, tying them to this model's
            // lifetime rather than the room service's.
            val serviceObserver = this@RoomMicViewModel2.disposables
            micInfoCallback?.subscribe(RoomMicConsumer(this@RoomMicViewModel2, 0))?.run {
                this.addTo(serviceObserver)
            }
            micPositionCallback?.subscribe(RoomMicConsumer(this@RoomMicViewModel2, 1))?.run {
                this.addTo(serviceObserver)
            }
            applyUpMicCallback?.subscribe(RoomMicConsumer(this@RoomMicViewModel2, 2))?.run {
                this.addTo(serviceObserver)
            }
            agreeApplyUpMicCallback?.subscribe(RoomMicConsumer(this@RoomMicViewModel2, 3))?.run {
                this.addTo(serviceObserver)
            }
            userSendEmojiCallback?.subscribe(RoomMicConsumer(this@RoomMicViewModel2, 4))?.run {
                this.addTo(serviceObserver)
            }
            giftV2Callback?.subscribe(RoomMicConsumer(this@RoomMicViewModel2, 5))
        }
    }
}
