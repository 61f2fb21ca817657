package com.model.room.services

import io.reactivex.functions.Consumer
import com.model.room.bean.msgattachments.EnterRoomAttachment
import com.model.room.bean.msgattachments.QuitRoomAttachment

class RoomUserConsumer(
    private val owner: RoomInfoSubscriber,
    private val branch: Int,
) : Consumer<Any?> {

    /**
     * A null value or null data produces no callback.
     */
    override fun accept(value: Any?) {
        when (branch) {
            0 -> {
                val attachment = value as EnterRoomAttachment?
                attachment?.data?.let { owner.enterRoomEvents.post(it) }
            }
            else -> {
                val attachment = value as QuitRoomAttachment?
                attachment?.data?.let { owner.micStatusCallback.post(it) }
            }
        }
    }
}
