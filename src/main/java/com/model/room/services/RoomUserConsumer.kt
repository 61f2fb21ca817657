package com.model.room.services

import io.reactivex.functions.Consumer
import com.model.room.bean.RoomOnlineMemberBean
import com.model.room.bean.msgattachments.EnterRoomAttachment
import com.model.room.bean.msgattachments.QuitRoomAttachment

class RoomUserConsumer(
    private val owner: RoomInfoSubscriber,
    private val branch: Int,
) : Consumer<Any?> {

    /**
     * A null value or null data produces no callback. An entry goes to micStatusCallback, which
     * RoomViewModel shows as the entry; a quit only to enterRoomEvents, which, like the other,
     * RoomInfoViewModel reads for the count. Both keep the room's own count, re-read on return.
     */
    override fun accept(value: Any?) {
        when (branch) {
            0 -> {
                val attachment = value as EnterRoomAttachment?
                attachment?.data?.let { keepCount(it); owner.micStatusCallback.post(it) }
            }
            else -> {
                val attachment = value as QuitRoomAttachment?
                attachment?.data?.let { keepCount(it); owner.enterRoomEvents.post(it) }
            }
        }
    }

    private fun keepCount(user: RoomOnlineMemberBean) {
        owner.roomInfo?.onlineNum = user.onlineNum
        owner.roomInfo?.onlineUserAvatarList = user.onlineUser
    }
}
