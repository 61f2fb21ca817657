/*
 * Confirm-dialog callback on the password login screen: confirming shows loading and calls
 * giveUpDeleting on the view model.
 */
package com.model.login.ui.activity

import com.base.common.base.dialog.ConfirmDialog

class PwdLoginDialogCallback(private val activity: PwdLoginActivity, private val dialog: ConfirmDialog) :
    ConfirmDialog.Callback {
    override fun onResult(confirm: Boolean) {
        if (confirm) {
            activity.showLoading(true)
            activity.viewModel.giveUpDeleting()
        }
        // The dialog is dismissed on both confirm and cancel.
        dialog.dismiss()
    }
}
