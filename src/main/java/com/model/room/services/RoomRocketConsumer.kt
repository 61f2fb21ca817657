package com.model.room.services

import callback.ValueConsumer
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.bean.msgattachments.RoomRocketActProgressAttachment
import com.model.room.bean.msgattachments.RoomRocketActStartAttachment
import com.model.room.bean.msgattachments.RoomRocketActStopAttachment

class RoomRocketConsumer(
    private val owner: RoomRocketSubscriber,
    private val branch: Int,
) : ValueConsumer<Any> {

    /**
     * Attachments with null data are dropped, so the callbacks never receive null.
     */
    override fun accept(value: Any) {
        when (branch) {
            0 -> {
                val attachment = value as RoomRocketActLevelUpgradeAttachment
                attachment.data?.let { owner.levelUpCallback.call(it) }
            }
            1 -> {
                val attachment = value as RoomRocketActProgressAttachment
                attachment.data?.let { owner.progressCallback.call(it) }
            }
            2 -> {
                val attachment = value as RoomRocketActStartAttachment
                attachment.data?.let { owner.activityCallback.call(it) }
            }
            else -> {
                val attachment = value as RoomRocketActStopAttachment
                attachment.data?.let { owner.stopCallback.call(it) }
            }
        }
    }
}
