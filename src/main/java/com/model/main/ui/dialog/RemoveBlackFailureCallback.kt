/*
 * Handles a failed remove-from-blacklist request by re-enabling the blacklist button so it can be
 * tapped again, and toasting the returned message.
 */
package com.model.main.ui.dialog

import com.base.network.utils.ToastUtils
import garvilia.DialogUserInfoMoreBinding

/**
 * 移除黑名单失败回调
 */
class RemoveBlackFailureCallback(
    private val dialog: UserInfoMoreDialog
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        val binding = dialog.binding as DialogUserInfoMoreBinding
        binding.tvAddBlack.isEnabled = true
        ToastUtils.show(msg)
    }
}
