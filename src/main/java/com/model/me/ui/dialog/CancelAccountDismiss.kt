/*
 * Callback that dismisses the logout dialog's loading dialog, if one is set, allowing state loss.
 */
package com.model.me.ui.dialog

class CancelAccountDismiss(private val dialog: LogoutDialog) : () -> Unit {
    override fun invoke() {
        dialog.loadingDialog?.dismissAllowingStateLoss()
    }
}
