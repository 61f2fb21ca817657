package com.model.chat.ui.activity

import com.base.common.base.dialog.ConfirmDialog

class BlockUserCallback(
    private val activity: ChatUserSetActivity
) : ConfirmDialog.Callback {
    /**
     * One callback serves both the block and unblock prompts: a confirmed prompt unblocks a
     * blocked user and blocks any other.
     */
    override fun onResult(confirmed: Boolean) {
        if (!confirmed) {
            return
        }
        if (activity.viewModel.isBlacklisted.value == true) activity.viewModel.removeBlockUser()
        else activity.viewModel.blockUser()
    }
}
