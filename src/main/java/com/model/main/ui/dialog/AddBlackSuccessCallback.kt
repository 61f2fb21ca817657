/*
 * Handles a successful add-to-blacklist request. It re-enables the button, notifies the dialog's
 * listener, marks the user as blocked, relabels the button with the remove text, shows a success
 * toast and then closes the dialog.
 */
package com.model.main.ui.dialog

import model.BaseResponse as ApiResult
import com.base.common.utils.getStringById
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import garvilia.DialogUserInfoMoreBinding

/**
 * 加入黑名单成功回调
 */
class AddBlackSuccessCallback(
    private val dialog: UserInfoMoreDialog
) : (ApiResult<*>) -> Unit {
    override fun invoke(result: ApiResult<*>) {
        val binding = dialog.binding as DialogUserInfoMoreBinding
        binding.tvAddBlack.isEnabled = true
        dialog.blackStateListener.onBlackStateChanged()

        // This flag is updated after onBlackStateChanged runs, and the label chosen below reads
        // it.
        dialog.userBean.blockByYourself = true

        binding.tvAddBlack.text = if (dialog.userBean.blockByYourself) {
            getStringById(R.string.text_remove_to_black_list)
        } else {
            getStringById(R.string.text_add_to_black_list_success)
        }

        //提示成功
        ToastUtils.show(getStringById(R.string.text_add_to_black_list_success))
        dialog.dismiss()
    }
}
