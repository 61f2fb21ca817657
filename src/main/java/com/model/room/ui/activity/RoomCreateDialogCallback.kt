package com.model.room.ui.activity

import com.base.common.base.dialog.ConfirmDialog
import roomdialog.RoomDialogNavigator as ConfirmHandler

class RoomCreateDialogCallback : ConfirmDialog.Callback {
    override fun onResult(isPositive: Boolean) {
        // Only the positive button opens the wallet to recharge; a negative result does nothing.
        if (isPositive) {
            ConfirmHandler.openWallet()
        }
    }
}
