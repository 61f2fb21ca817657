/*
 * Handles a successful remove-from-blacklist request. It re-enables the button, notifies the
 * dialog's listener, clears the blocked flag, switches the label back to the add text, shows a
 * success toast and then dismisses the dialog.
 */
package com.model.main.ui.dialog

import model.BaseResponse as ApiResult
import com.base.common.utils.getStringById
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import garvilia.DialogUserInfoMoreBinding

/**
 * 黑名单删除成功回调
 */
class RemoveBlackSuccessCallback(
    private val dialog: UserInfoMoreDialog
) : (ApiResult<*>) -> Unit {

    override fun invoke(result: ApiResult<*>) {
        val binding = dialog.binding as DialogUserInfoMoreBinding
        binding.tvAddBlack.isEnabled = true
        dialog.blackStateListener.onBlackStateChanged()
        // This flag is cleared after the listener call, and the label below reads it, so
        // reordering these steps changes the text shown.
        dialog.userBean.blockByYourself = false

        binding.tvAddBlack.text = if (dialog.userBean.blockByYourself) {
            getStringById(R.string.text_remove_to_black_list)
        } else {
            getStringById(R.string.text_add_to_black_list)
        }

        //提示成功
        ToastUtils.show(getStringById(R.string.text_remove_to_black_list_success))
        dialog.dismiss()
    }
}
