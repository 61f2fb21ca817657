/*
 * Gives a room's seat-related views six RxCallback streams and, on start, subscribes six event
 * callbacks to RoomMicEventConsumer. Inside roomService?.run each callback name resolves first
 * against roomService and then against this class. So inviteUpMicCallback, userSendEmojiCallback
 * and giftV2Callback, which this class does not declare, must come from roomService or a base
 * class. Every subscription's disposable goes into this view model's disposables. Nothing in this
 * class posts to its own callbacks.
 */
package com.model.room.services

import com.base.common.utils.RxCallback
import com.base.network.bean.RoomInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.model.room.bean.msgattachments.AgreeApplyUpMicAttachment
import com.model.room.bean.msgattachments.InviteUpMicAttachment
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import app.room.data.CharmStatusPush
import roombase.BaseRoomService as ViewModelService

class RoomMicViewModel2 : ViewModelService() {
    override fun initData() {
    }

    /**
     * Created empty here; onStart may subscribe it if roomService has no member of the same name.
     */
    val micInfoCallback = RxCallback<MutableList<RoomInfoBean.MicInfo>>()
    val applyUpMicCallback = RxCallback<AgreeApplyUpMicAttachment.Data>()
    val micPositionCallback = RxCallback<Int>()
    val agreeApplyUpMicCallback = RxCallback<InviteUpMicAttachment.Data>()
    val emojiCallback = RxCallback<UserSendEmojiAttachment.UserSendEmojiBean>()
    val giftCallback = RxCallback<CharmStatusPush.CharmStatusChangeBean>()

    /** The request for the room's seats while a game runs. */
    val gameApi get() = NetworkManager.provideApiService().getGameMicList(roomInfo?.roomId)

    override fun onCleared() {

    }

    override fun onStop() {

    }

    /**
     * With a null roomService, no subscription is made.
     */
    override fun onStart() {
        roomService?.run {
            // The label is needed because inside run, this is roomService; the disposables belong
            // to the view model.
            val serviceObserver = this@RoomMicViewModel2.disposables
            // The second argument tells RoomMicEventConsumer which event it handles, from 0 to 5,
            // one per stream in the order written here.
            micInfoCallback?.subscribe(RoomMicEventConsumer(this@RoomMicViewModel2, 0))?.run {
                addTo(serviceObserver)
            }
            agreeApplyUpMicCallback?.subscribe(RoomMicEventConsumer(this@RoomMicViewModel2, 1))?.run {
                addTo(serviceObserver)
            }
            applyUpMicCallback?.subscribe(RoomMicEventConsumer(this@RoomMicViewModel2, 2))?.run {
                addTo(serviceObserver)
            }
            inviteUpMicCallback?.subscribe(RoomMicEventConsumer(this@RoomMicViewModel2, 3))?.run {
                addTo(serviceObserver)
            }
            userSendEmojiCallback?.subscribe(RoomMicEventConsumer(this@RoomMicViewModel2, 4))?.run {
                addTo(serviceObserver)
            }
            giftV2Callback?.subscribe(RoomMicEventConsumer(this@RoomMicViewModel2, 5))?.run {
                addTo(serviceObserver)
            }
        }
    }
}
