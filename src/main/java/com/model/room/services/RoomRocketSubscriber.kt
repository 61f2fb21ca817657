/*
 * Subscribes to four rocket-activity callbacks on the room service: level upgrade, progress, start
 * and stop. Each goes through a RoomRocketConsumer given this subscriber and index 0 to 3. The
 * class exposes four RxCallback streams for level-upgrade messages, progress updates, activity
 * beans and an untyped rocketEvents stream. Its start, stop and data hooks do nothing.
 */
package com.model.room.services

import com.base.common.utils.RxCallback
import com.base.network.http.addTo
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.bean.msgattachments.RoomRocketActProgressAttachment
import drarotia.RoomActivityBean as RoomRocketActivity
import roombase.BaseRoomService as BaseRoomSubscriber

class RoomRocketSubscriber : BaseRoomSubscriber() {

    override fun subscribeCallbacks() {
        // A null roomService or callback skips just that subscription, and the remaining ones
        // still subscribe.
        roomService?.roomRocketActLevelUpgradeCallback?.let { callback ->
            callback.subscribe(RoomRocketConsumer(this, 0)).addTo(disposables)
        }
        roomService?.roomRocketActProgressCallback?.let { callback ->
            callback.subscribe(RoomRocketConsumer(this, 1)).addTo(disposables)
        }
        roomService?.roomRocketActStartCallback?.let { callback ->
            callback.subscribe(RoomRocketConsumer(this, 2)).addTo(disposables)
        }
        roomService?.roomRocketActStopCallback?.let { callback ->
            callback.subscribe(RoomRocketConsumer(this, 3)).addTo(disposables)
        }
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun initData() {
    }

    val levelUpgradeCallback = RxCallback<RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg>()
    val progressCallback = RxCallback<RoomRocketActProgressAttachment.ActProgress>()
    val activityCallback = RxCallback<RoomRocketActivity>()
    /**
     * This stream is typed as Any, so receivers have to cast the values they get.
     */
    val rocketEvents = RxCallback<Any>()
}
