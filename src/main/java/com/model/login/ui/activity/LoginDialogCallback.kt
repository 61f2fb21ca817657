package com.model.login.ui.activity

import com.base.common.base.dialog.ConfirmDialog

class LoginDialogCallback(
    private val activity: LoginActivity,
    private val dialog: ConfirmDialog,
) : ConfirmDialog.Callback {
    /**
     * The dialog is dismissed on both answers; only a confirm starts a reload of the country list.
     */
    override fun onResult(confirm: Boolean) {
        if (confirm) {
            // The loading indicator goes up before the request starts, so it covers the whole
            // reload.
            activity.showLoading(true)
            activity.viewModel.loadCountryList()
        }
        dialog.dismiss()
    }
}
