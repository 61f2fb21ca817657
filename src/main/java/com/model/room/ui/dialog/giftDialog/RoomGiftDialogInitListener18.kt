/*
 * Closes the gift dialog once a send-gift result arrives. It first clears sendGiftResult, so a
 * later observer does not receive the same result again.
 */
package com.model.room.ui.dialog.giftDialog

import bean.VoiceRoomMicroBean

// 监听发送礼物
class RoomGiftDialogInitListener18(
    private val dialog: RoomGiftDialog,
) : (@ParameterName("it") VoiceRoomMicroBean?) -> Unit {
    override fun invoke(it: VoiceRoomMicroBean?) {
        it?.let {
            dialog.giftViewModel.sendGiftResult.value = null
            dialog.dismissAllowingStateLoss()
        }
    }
}
