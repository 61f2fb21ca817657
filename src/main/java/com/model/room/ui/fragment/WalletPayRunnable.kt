/*
 * Ends a wallet payment attempt by hiding loading and showing a toast. Index 0 shows the
 * pay-cancel text, and any other index shows the no-product text.
 */
package com.model.room.ui.fragment

import com.base.common.utils.getStringById
import com.base.network.utils.ToastUtils as ToastUtil
import com.cheers.samer.R

/**
 * 钱包支付流程
 */
class WalletPayRunnable(val fragment: WalletFragment, val index: Int) : Runnable {

    override fun run() {
        when (index) {
            0 -> {
                // Loading is hidden before the toast in both branches.
                fragment.showLoading(false)
                ToastUtil.showToast(getStringById(R.string.text_pay_cancel))
            }

            else -> {
                fragment.showLoading(false)
                ToastUtil.showToast(getStringById(R.string.text_no_product))
            }
        }
    }
}
