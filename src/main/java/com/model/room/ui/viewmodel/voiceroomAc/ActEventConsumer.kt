/*
 * Routes each event from a subscribed stream into one LiveData of RoomRocketActViewModel, chosen
 * by the type code fixed at construction: 0 sets the level-up message, 1 the progress, and 2 the
 * activity info. Any other code stores the raw event and resets the activity URL.
 */
package com.model.room.ui.viewmodel.voiceroomAc

import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.bean.msgattachments.RoomRocketActProgressAttachment
import drarotia.RoomActivityBean as ActivityInfo
import functions.Consumer

/**
 * 语聊房消息监听组件
 */
class ActEventConsumer(private val viewModel: RoomRocketActViewModel, private val type: Int) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                // A non-null event of another class makes this cast throw.
                viewModel.levelUpMsg.value = t as RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg?
            }
            1 -> {
                viewModel.progress.value = t as RoomRocketActProgressAttachment.ActProgress?
            }
            2 -> {
                viewModel.activityEvent.value = t as ActivityInfo?
            }
            else -> {
                viewModel.anyMsg.value = t
                viewModel.activityUrl.value = null
            }
        }
    }
}
