/*
 * Connects a ConfirmDialog's result to RoomFunctionDialog; a declined result leaves both dialogs
 * open.
 */
package com.model.room.ui.dialog.voiceroom

import com.base.common.base.dialog.ConfirmDialog

// 确认后发送 CLOSE 事件并关闭弹框

class RoomFunctionDialogListener(
    private val roomFunctionDialog: RoomFunctionDialog
) : ConfirmDialog.Callback {
    override fun onResult(confirmed: Boolean) {
        if (confirmed) {
            roomFunctionDialog.viewModel.sendEvent("CLOSE")
            roomFunctionDialog.promptDialog?.dismiss()
            // Allowing state loss keeps this dismiss from throwing after the host has saved its
            // state.
            roomFunctionDialog.dismissAllowingStateLoss()
        }
    }
}
