/*
 * Dispatches RxJava room events into RoomViewModel by the kind fixed at construction. Each kind
 * casts the value to one type and sets or posts it to one view model field or callback. Kind 0
 * starts a coroutine in the view model's scope to emit a RoomMessage.Data, and kind 7 rebuilds an
 * entering user as a RoomUser profile. Kind 8 merges a room info update into the current room. Any
 * kind outside 0 to 9 is read as an agreed up-mic application.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.model.room.bean.RoomOnlineMemberBean as EnterRoomUser
import com.model.room.bean.RoomUserPermission as MicStatus
import com.model.room.bean.EnterRoomRidesBean as RoomUser
import com.model.room.bean.msgattachments.AgreeApplyUpMicAttachment
import com.model.room.bean.msgattachments.InviteUpMicAttachment
import com.model.room.bean.msgattachments.UpdateRoomAttachment
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import kotlinx.coroutines.launch
import app.room.data.LuckyBagIdMessage as RoomMessage
import app.room.data.BasePush as RoomPushMessage

class RoomEventConsumer : io.reactivex.functions.Consumer<Any?> {
    val viewModel: RoomViewModel

    val kind: Int

    constructor(viewModel: RoomViewModel, kind: Int) {
        this.viewModel = viewModel
        this.kind = kind
    }

    /**
     * A value of the wrong type for the kind throws. Kinds 1, 2 and 7 cast to non-null types, so a
     * null value throws there too. Every kind from 3 on sets LiveData values directly, so those
     * kinds need the main thread.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as RoomMessage.Data?
                if (data != null) {
                    viewModel.viewModelScope.launch {
                        MicFlowEmitter(viewModel, data).emit()
                    }
                }
            }

            1 -> {
                viewModel.micCallback.post(value as Boolean)
            }

            2 -> {
                viewModel.emojiCallback.post(value as UserSendEmojiAttachment.UserSendEmojiBean)
            }

            3 -> {
                viewModel.giftList.value = value as RoomPushMessage<*>?
            }

            4 -> {
                viewModel.giftRecords.value = value as RoomPushMessage<*>?
            }

            5 -> {
                viewModel.micState.value = value as MicStatus?
            }

            6 -> {
                viewModel.inviteResult.value = value as InviteUpMicAttachment.Data?
            }

            7 -> {
                val user: EnterRoomUser = value as EnterRoomUser
                // Copies ten fields of the entering user, in the order the RoomUser constructor
                // takes them.
                viewModel.roomProfile.value = RoomUser(
                    user.carUrl,
                    user.nick,
                    user.avatar,
                    user.enterRoomDriftEffect,
                    user.enterRoomDriftEffectType,
                    user.carResourceType,
                    user.cpStatus,
                    user.beCpUserName,
                    user.cpInfo,
                    user.carCustomized
                )
            }

            8 -> {
                val info = value as UpdateRoomAttachment.VoiceRoomInfoMsg.RoomInfo?
                // Only non-null fields overwrite the room's name, notice, mic mode and background
                // type; the room is posted again so what shows it (the info dialog) refreshes.
                viewModel.roomInfo.value?.let { room ->
                    info?.name?.let { room.roomName = it }
                    info?.announcement?.let { room.roomAnnouncement = it }
                    info?.micMode?.let { room.micMode = it }
                    info?.bgType?.let { room.bgType = it }
                    viewModel.roomInfo.value = room
                }
                // This is set whether or not a room was loaded to merge into, so roomUpdate
                // observers see every update, including a null one.
                viewModel.roomUpdate.value = info
            }

            9 -> {
                viewModel.micCount.value = value as Int?
            }

            else -> {
                // Catches every kind other than 0 to 9, not only 10.
                viewModel.applyUpMicAgree.value = value as AgreeApplyUpMicAttachment.Data?
            }
        }
    }
}
