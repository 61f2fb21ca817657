package com.model.room.services

import com.base.common.utils.RxCallback
import com.base.network.http.HttpHelper
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.bean.msgattachments.RoomRocketActProgressAttachment
import drarotia.RoomActivityBean as RoomRocketActivity
import roombase.BaseRoomService as BaseRoomSubscriber

class RoomRocketSubscriber : BaseRoomSubscriber() {

    /**
     * Consumer kinds 0 to 3 follow these four callbacks in order. Any null callback, or a null
     * roomService, is skipped. Each subscription is added to disposables.
     */
    override fun subscribeCallbacks() {
        roomService?.roomRocketActLevelUpgradeCallback?.let { callback ->
            HttpHelper.subscribe(callback.subscribe(RoomRocketConsumer(this, 0)), disposables)
        }
        roomService?.roomRocketActProgressCallback?.let { callback ->
            HttpHelper.subscribe(callback.subscribe(RoomRocketConsumer(this, 1)), disposables)
        }
        roomService?.roomRocketActStartCallback?.let { callback ->
            HttpHelper.subscribe(callback.subscribe(RoomRocketConsumer(this, 2)), disposables)
        }
        roomService?.roomRocketActStopCallback?.let { callback ->
            HttpHelper.subscribe(callback.subscribe(RoomRocketConsumer(this, 3)), disposables)
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun initData() {
    }

    /**
     * These callbacks carry level upgrades, progress, activity and raw rocket events.
     */
    val levelUpgradeCallback = RxCallback<RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg>()
    val progressCallback = RxCallback<RoomRocketActProgressAttachment.ActProgress>()
    val activityCallback = RxCallback<RoomRocketActivity>()
    val rocketEvents = RxCallback<Any>()
}
