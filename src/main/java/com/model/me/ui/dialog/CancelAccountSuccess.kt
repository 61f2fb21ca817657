/*
 * Callback for a successful account deletion: it shows a success toast, logs the user out through
 * LogoutHelper, then dismisses the logout dialog, ignoring the response.
 */
package com.model.me.ui.dialog

import model.BaseResponse as ApiResponse
import com.base.common.utils.LogoutHelper
import com.base.network.utils.ToastUtils
import com.cheers.samer.R

class CancelAccountSuccess(private val dialog: LogoutDialog) : (ApiResponse<*>?) -> Unit {
    override fun invoke(response: ApiResponse<*>?) {
        ToastUtils.show(R.string.text_delete_account_success)
        LogoutHelper.logout()
        dialog.dismissAllowingStateLoss()
    }
}
