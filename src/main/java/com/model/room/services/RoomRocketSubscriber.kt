package com.model.room.services

import com.base.common.utils.RxCallback
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.bean.msgattachments.RoomRocketActProgressAttachment
import entity.RoomRocketActivity
import subscriber.BaseRoomSubscriber
import com.base.network.http.addTo

class RoomRocketSubscriber : BaseRoomSubscriber() {

    /**
     * Consumer kinds 0 to 3 follow these four callbacks in order. Any null callback, or a null
     * roomService, is skipped. Each subscription is added to disposables.
     */
    override fun subscribeCallbacks() {
        roomService?.rocketLevelUpgradeCallback?.let { callback ->
            callback.observe(RoomRocketConsumer(this, 0)).addTo(disposables)
        }
        roomService?.roomRocketActProgressCallback?.let { callback ->
            callback.observe(RoomRocketConsumer(this, 1)).addTo(disposables)
        }
        roomService?.rocketActivityCallback?.let { callback ->
            callback.observe(RoomRocketConsumer(this, 2)).addTo(disposables)
        }
        roomService?.rocketEventCallback?.let { callback ->
            callback.observe(RoomRocketConsumer(this, 3)).addTo(disposables)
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
    val progressCallback = RxCallback<RoomRocketActProgressAttachment.ProgressInfo?>()
    val activityCallback = RxCallback<RoomRocketActivity?>()
    val rocketEvents = RxCallback<Any?>()
}
