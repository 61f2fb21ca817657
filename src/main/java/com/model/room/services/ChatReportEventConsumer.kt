/*
 * Unpacks one kind of room push, chosen by type, and hands its data to the holder's callbacks: 0
 * handles an incoming invite, 1 an invite result, 2 an upgrade push, and any other value the
 * room's relation list.
 */
package com.model.room.services

import io.reactivex.functions.Consumer
import com.base.network.bean.UserInfoBean
import com.base.network.utils.RoomUtils
import com.model.room.bean.msgattachments.CPProposeInviteAttachment
import app.room.data.CpProposeResultMessage as CpInviteResultPush
import app.room.data.CpLevelUpgradePush as CpProposeNotifyPush
import app.room.data.RoomCpRelationMessage

class ChatReportEventConsumer(
    val viewModel: CpInviteStateHolder,
    // Selects which push event this consumer handles.
    val type: Int
) : Consumer<Any?> {

    override fun accept(event: Any?) {
        when (type) {
            0 -> {
                val invite = (event as CPProposeInviteAttachment).data ?: return
                val selfId = UserInfoBean.getUserInfoCache()?.userId?.toString()
                // Only the invited user keeps the invite, and the id is compared as a string, so a
                // user id of 42 matches inUid "42".
                if (invite.inUid != selfId) {
                    return
                }
                // The timestamp is set before the invite is stored and posted, so observers of the
                // callback can read the receive time.
                invite.receivedTimeStamp = System.currentTimeMillis()
                viewModel.cpInviteBean = invite
                viewModel.cpInviteBeanCallback.post(invite)
            }

            1 -> {
                val payload = (event as CpInviteResultPush).data ?: return
                // AGREE reaches every client, REFUSE acts only for the invitee, and any other
                // result is ignored.
                when (payload.result) {
                    "AGREE" -> viewModel.cpInviteStateCallback.post(payload)
                    "REFUSE" -> {
                        if (payload.inUid != UserInfoBean.getUserInfoCache()?.userId?.toString()) {
                            return
                        }
                        RoomUtils.gotoRoom(payload.inUserRoomId)
                    }
                }
            }

            2 -> {
                val payload = (event as CpProposeNotifyPush).data ?: return
                viewModel.roomCpGroupsCallback.post(payload)
            }

            else -> {
                val payload = (event as RoomCpRelationMessage).data
                // A missing data or list becomes an empty list, which clears the stored groups
                // instead of keeping the old ones.
                val cpGroupList = payload?.roomCpGroupList.orEmpty()
                viewModel.roomInfo?.roomCpGroupList = cpGroupList
                viewModel.roomCpGroups.post(cpGroupList)
            }
        }
    }
}
