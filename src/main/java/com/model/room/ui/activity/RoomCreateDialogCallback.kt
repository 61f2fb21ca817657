package com.model.room.ui.activity

import com.base.common.base.dialog.ConfirmDialog
import confirm.ConfirmHandler

class RoomCreateDialogCallback : ConfirmDialog.Callback {
    override fun onResult(isPositive: Boolean) {
        // Only the positive button runs ConfirmHandler; a negative result does nothing.
        if (isPositive) {
            ConfirmHandler.handle()
        }
    }
}
