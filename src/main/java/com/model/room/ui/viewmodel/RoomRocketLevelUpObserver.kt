package com.model.room.ui.viewmodel

import app.room.data.BasePush as BaseAttachment
import attachment.LuckyBagAttachment
import attachment.RoomEventAttachment
import attachment.RoomStatusAttachment
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import functions.ValueConsumer

/**
 * 按 [kind] 把收到的事件分发到 [RoomBindingViewModel] 对应的 LiveData。
 */
class RoomRocketLevelUpObserver(val owner: RoomBindingViewModel, val kind: Int) : ValueConsumer {

    /**
     * kind picks the target: 0 level-up messages, 1 attachments, 2 lucky bag states, 3 room state,
     * any other value roomEvents. An event of the wrong type, or null, throws on the cast.
     */
    override fun accept(event: Any?) {
        when (kind) {
            0 -> {
                owner.levelUpEvents.setValue(
                    event as RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg
                )
            }
            1 -> {
                owner.attachmentEvents.setValue(
                    event as BaseAttachment
                )
            }
            2 -> {
                owner.luckyBagStates.setValue(
                    event as LuckyBagAttachment.Data
                )
            }
            3 -> {
                owner.roomStateChanges.setValue(
                    event as RoomStatusAttachment.Data
                )
            }
            else -> {
                owner.roomEvents.setValue(
                    event as RoomEventAttachment.Data
                )
            }
        }
    }
}
