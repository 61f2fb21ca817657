package com.base.common.view.dialog

import roomdialog.RoomDialogNavigator
import router.RouterHelper

/**
 * The screens the charge prompt and the in-game tips dialog open: the wallet to recharge in, and
 * the voice room that is playing a game.
 */
object ARouterUtil {
    fun openInGamePage() = RoomDialogNavigator.openWallet()

    fun openVoiceRoom(roomId: String, index: Int) {
        RouterHelper.getInstance().build("/model_room/RoomActivity")
            .withString("roomId", roomId)
            .withBoolean("isRecovery", false)
            .navigation()
    }
}
