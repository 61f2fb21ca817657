package com.model.login.ui.activity

import com.base.common.base.dialog.ConfirmDialog

class LoginDialogCallback(
    private val activity: LoginActivity,
    private val dialog: ConfirmDialog,
) : ConfirmDialog.Callback {
    /**
     * The dialog is dismissed on both answers; only a confirm gives up the account deletion.
     */
    override fun onResult(confirm: Boolean) {
        if (confirm) {
            // The loading indicator goes up before the request starts, so it covers the whole
            // reload.
            activity.showLoading(true)
            activity.viewModel.giveUpDeleting()
        }
        dialog.dismiss()
    }
}
