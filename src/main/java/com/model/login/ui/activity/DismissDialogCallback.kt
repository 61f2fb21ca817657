/*
 * Confirm-dialog callback that dismisses its dialog whatever the user chose, confirm or cancel.
 */
package com.model.login.ui.activity

import com.base.common.base.dialog.ConfirmDialog

class DismissDialogCallback(private val dialog: ConfirmDialog) : ConfirmDialog.Callback {
    override fun onResult(confirm: Boolean) {
        dialog.dismiss()
    }
}
