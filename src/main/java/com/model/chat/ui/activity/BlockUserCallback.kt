package com.model.chat.ui.activity

import com.base.common.base.dialog.ConfirmDialog

class BlockUserCallback(
    private val activity: ChatUserSetActivity
) : ConfirmDialog.Callback {
    /**
     * One callback serves both the block and unblock prompts, and only confirmation calls
     * blockUser.
     */
    override fun onResult(confirmed: Boolean) {
        if (!confirmed) {
            return
        }
        activity.viewModel.blockUser()
    }
}
