/*
 * Runs against the pay-channel dialog to end its loading state and, depending on type, shows a
 * matching toast.
 */
package com.base.common.view.dialog

import com.base.common.utils.getStringById
import com.base.network.utils.ToastUtils as ToastUtil
import com.cheers.samer.R

class PayChannelRunnable(private val dialog: PayChannelDialog, val type: Int) : Runnable {
    override fun run() {
        // Type 0 only hides loading, 1 adds a payment-cancelled toast, and any other value adds a
        // no-product toast.
        when (type) {
            0 -> {
                dialog.showLoading(false)
            }

            1 -> {
                dialog.showLoading(false)
                ToastUtil.showToast(getStringById(R.string.text_pay_cancel))
            }

            else -> {
                dialog.showLoading(false)
                ToastUtil.showToast(getStringById(R.string.text_no_product))
            }
        }
    }
}
