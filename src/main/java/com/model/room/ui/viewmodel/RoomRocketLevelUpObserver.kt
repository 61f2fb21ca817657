package com.model.room.ui.viewmodel

import app.room.data.BasePush as BaseAttachment
import app.room.data.CpProposeResultMessage
import app.room.data.UserInfoPush
import com.model.room.bean.msgattachments.CPProposeInviteAttachment
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import functions.ValueConsumer

/**
 * 按 [kind] 把收到的事件分发到 [RoomBindingViewModel] 对应的 LiveData。
 */
class RoomRocketLevelUpObserver(val owner: RoomBindingViewModel, val kind: Int) : ValueConsumer {

    /**
     * kind picks the target: 0 level-up messages, 1 gift counts, 2 CP invite results, 3 CP
     * invites, any other value user info. An event of the wrong type, or null, throws on the cast.
     */
    override fun accept(event: Any?) {
        when (kind) {
            0 -> {
                owner.levelUpEvents.setValue(
                    event as RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg
                )
            }
            1 -> {
                owner.giftAnimEvents.setValue(
                    event as BaseAttachment<*>
                )
            }
            2 -> {
                owner.cpInviteStateEvents.setValue(
                    event as CpProposeResultMessage.CpProposeResultBean
                )
            }
            3 -> {
                owner.cpInviteEvents.setValue(
                    event as CPProposeInviteAttachment.CPProposeInviteBean
                )
            }
            else -> {
                owner.userInfoEvents.setValue(
                    event as UserInfoPush.Data
                )
            }
        }
    }
}
