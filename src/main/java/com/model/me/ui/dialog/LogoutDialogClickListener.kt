package com.model.me.ui.dialog

import android.view.View

import com.base.common.base.dialog.BaseLoadingDialog
import com.base.network.http.request
import com.base.network.http.NetworkManager
import com.base.network.http.addTo

/**
 * Index 0 sends the cancelAccount request. Any other index only closes the dialog.
 */
class LogoutDialogClickListener(val dialog: LogoutDialog,
                                val index: Int
)  : View.OnClickListener {
    override fun onClick(v: View?) {
        when(index) {
            0 -> {
                // Creates the loading dialog once and reuses it on later taps.
                if (dialog.loadingDialog == null) {
                    dialog.loadingDialog = BaseLoadingDialog()
                }
                dialog.loadingDialog?.showSafely(dialog.parentFragmentManager)
                // Success logs out and closes this dialog; the last callback hides the loading
                // dialog, so loading stays visible until that callback runs.
                NetworkManager.apiService.cancelAccount().request(CancelAccountSuccess(dialog), CancelAccountIgnored(), CancelAccountDismiss(dialog), true
                ).addTo(dialog.disposables)
            }
            else -> {
                dialog.dismissAllowingStateLoss()
            }
        }

    }

}
