package com.model.room.services

import callback.ValueConsumer
import com.model.room.bean.msgattachments.EnterRoomAttachment
import com.model.room.bean.msgattachments.QuitRoomAttachment

class RoomUserConsumer(
    private val owner: RoomInfoSubscriber,
    private val branch: Int,
) : ValueConsumer<Any?> {

    /**
     * A null value or null data produces no callback.
     */
    override fun accept(value: Any?) {
        when (branch) {
            0 -> {
                val attachment = value as EnterRoomAttachment?
                attachment?.data?.let { owner.enterRoomCallback.call(it) }
            }
            else -> {
                val attachment = value as QuitRoomAttachment?
                attachment?.data?.let { owner.quitRoomCallback.call(it) }
            }
        }
    }
}
