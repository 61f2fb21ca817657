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
import app.room.data.BasePush as RoomMessage
import app.room.data.BasePush as RoomPushMessage

class RoomEventConsumer : sazmhrwrmer.sazenipcmer_2<Any?> {
    val viewModel: RoomViewModel

    val kind: Int

    constructor(viewModel: RoomViewModel, kind: Int) {
        this.viewModel = viewModel
        this.kind = kind
    }

    /**
     * Kind picks the target, and each kind expects one value type. A mismatch throws
     * ClassCastException. Every branch except 0 uses setValue, so this must run on the main
     * thread.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                // A null message is dropped. Otherwise binding runs in the view model's scope, so
                // it is cancelled when the view model is cleared.
                val data = value as RoomMessage.Data?
                if (data != null) {
                    viewModel.viewModelScope.launch {
                        bindLiveDataCoroutine(viewModel, data)
                    }
                }
            }

            1 -> {
                // The value must be a non-null Boolean, and null throws here.
                viewModel.callback.onResult(value as Boolean)
            }

            2 -> {
                viewModel.emojiCallback.onResult(value as UserSendEmojiAttachment.Data)
            }

            3 -> {
                viewModel.roomPush.value = value as RoomPushMessage?
            }

            4 -> {
                viewModel.roomInfo.value = value as RoomPushMessage?
            }

            5 -> {
                viewModel.micState.value = value as MicStatus?
            }

            6 -> {
                viewModel.inviteResult.value = value as InviteUpMicAttachment.Data?
            }

            7 -> {
                // The value must be non-null. Its fields are copied into a new RoomUser for the
                // profile.
                val user: EnterRoomUser = value as EnterRoomUser
                viewModel.roomProfile.value = RoomUser(
                    user.getUserId(),
                    user.getNick(),
                    user.getCarUrl(),
                    user.getCarResourceType(),
                    user.getEnterRoomDriftEffect(),
                    user.getVipLevelUrl(),
                    user.getLevelPicList(),
                    user.getCpInfo(),
                    user.getCpStatus(),
                    user.getEnterRoomDriftEffectType()
                )
            }

            8 -> {
                viewModel.roomUpdate.value = value as UpdateRoomAttachment.Data.Item?
            }

            9 -> {
                viewModel.micCount.value = value as Int?
            }

            else -> {
                // Any kind other than 0 through 9 lands here as a mic seat update.
                viewModel.micSeat.value = value as AgreeApplyUpMicAttachment.Data?
            }
        }
    }
}
