package com.model.room.services

import callback.EventConsumer
import com.base.network.bean.UserInfoBean
import com.base.network.utils.RoomUtils
import com.model.room.bean.msgattachments.CPProposeInviteAttachment
import roomevent.CpInviteResultPush
import roomevent.CpProposeNotifyPush
import app.room.data.RoomCpRelationMessage

class ChatReportEventConsumer(
    val viewModel: ChatReportViewModel,
    // Selects which push event this consumer handles.
    val type: Int
) : EventConsumer<Any?> {

    override fun accept(event: Any?) {
        when (type) {
            0 -> {
                val invite = (event as CPProposeInviteAttachment).data ?: return
                val selfId = UserInfoBean.Cache.userInfoCache?.id
                // Invites addressed to other users are dropped. With no cached user, only an
                // invite whose inUid is null gets through.
                if (invite.inUid != selfId) {
                    return
                }
                // Stamped with the local clock on receipt.
                invite.receivedTimeStamp = System.currentTimeMillis()
                viewModel.lastInviteBean = invite
                viewModel.cpInviteBeanCallback.accept(invite)
            }

            1 -> {
                val payload = (event as CpInviteResultPush).data ?: return
                // Results other than AGREE and REFUSE are ignored. REFUSE acts only for the
                // invited user.
                when (payload.result) {
                    "AGREE" -> viewModel.cpInviteStateCallback.accept(payload)
                    "REFUSE" -> {
                        if (payload.inUid != UserInfoBean.Cache.userInfoCache?.id) {
                            return
                        }
                        RoomUtils.gotoRoom(payload.inUserRoomId)
                    }
                }
            }

            2 -> {
                val payload = (event as CpProposeNotifyPush).data ?: return
                viewModel.cpProposeCallback.accept(payload)
            }

            else -> {
                val payload = (event as RoomCpRelationMessage).data
                // A missing payload or list clears the stored groups to empty.
                val cpGroupList = payload?.cpGroupList.orEmpty()
                viewModel.roomInfo?.cpGroupList = cpGroupList
                viewModel.roomCpGroupsCallback.accept(cpGroupList)
            }
        }
    }
}
