/*
 * Unpacks one kind of mic-related room push, chosen by type, and posts its data to a
 * RoomMicViewModel2 callback. Types 0 to 4 cover mic lists, up-mic agreement, up-mic requests,
 * up-mic invites and emoji, and any other value covers charm status.
 */
package com.model.room.services

import io.reactivex.functions.Consumer
import com.model.room.bean.msgattachments.AgreeApplyUpMicAttachment
import com.model.room.bean.msgattachments.ApplyUpMicAttachment
import com.model.room.bean.msgattachments.InviteUpMicAttachment
import com.model.room.bean.msgattachments.MicInfoAttachment
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import app.room.data.CharmStatusPush

class RoomMicEventConsumer(
    val viewModel: RoomMicViewModel2,
    // Selects which push event this consumer handles.
    val type: Int
) : Consumer<Any?> {

    override fun accept(event: Any?) {
        when (type) {
            0 -> {
                event as MicInfoAttachment
                val payload = event.data ?: return
                // A push without a mic list changes nothing. Otherwise the list replaces the one
                // in roomInfo, and observers get a separate mutable copy.
                payload.micInfoList?.let {
                    viewModel.roomInfo?.micInfoList = it
                    viewModel.micInfoCallback.post(it.toMutableList())
                }
            }

            1 -> {
                // The nullable casts here and in branches 3, 4 and the last let a null event
                // return quietly, while branches 0 and 2 throw on a null event.
                event as AgreeApplyUpMicAttachment?
                val payload = event?.data ?: return
                viewModel.applyUpMicCallback.post(payload)
            }

            2 -> {
                event as ApplyUpMicAttachment
                // The attachment's content is not read, and each request just posts 1.
                viewModel.micPositionCallback.post(1)
            }

            3 -> {
                val payload = (event as InviteUpMicAttachment?)?.data ?: return
                viewModel.agreeApplyUpMicCallback.post(payload)
            }

            4 -> {
                val payload = (event as UserSendEmojiAttachment?)?.data ?: return
                viewModel.emojiCallback.post(payload)
            }

            else -> {
                val payload = (event as CharmStatusPush?)?.data ?: return
                viewModel.roomInfo?.roomCharmStatus = payload.roomCharmStatus
                viewModel.giftCallback.post(payload)
            }
        }
    }
}
