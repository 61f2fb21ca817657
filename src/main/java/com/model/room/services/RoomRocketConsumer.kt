/*
 * Forwards rocket activity pushes to the callbacks of RoomRocketSubscriber. The branch chosen at
 * construction decides the cast and the target: 0 is a level upgrade, 1 is progress, 2 is a start,
 * and any other index is a stop, which goes to rocketEvents.
 */
package com.model.room.services

import io.reactivex.functions.Consumer
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.bean.msgattachments.RoomRocketActProgressAttachment
import com.model.room.bean.msgattachments.RoomRocketActStartAttachment
import com.model.room.bean.msgattachments.RoomRocketActStopAttachment

class RoomRocketConsumer(
    private val owner: RoomRocketSubscriber,
    private val branch: Int,
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (branch) {
            0 -> {
                val attachment = value as RoomRocketActLevelUpgradeAttachment
                // A push with null data posts nothing. A value of the wrong type for the branch
                // throws ClassCastException.
                attachment.data?.let { owner.levelUpgradeCallback.post(it) }
            }
            1 -> {
                val attachment = value as RoomRocketActProgressAttachment
                attachment.data?.let { owner.progressCallback.post(it) }
            }
            2 -> {
                val attachment = value as RoomRocketActStartAttachment
                attachment.data?.let { owner.activityCallback.post(it) }
            }
            else -> {
                val attachment = value as RoomRocketActStopAttachment
                attachment.data?.let { owner.rocketEvents.post(it) }
            }
        }
    }
}
