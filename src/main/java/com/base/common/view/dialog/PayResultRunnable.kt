/*
 * Hides the first-charge fragment's loading indicator and shows a toast: the pay-cancelled text
 * for type 0, the no-product text for any other type.
 */
package com.base.common.view.dialog

import com.base.common.utils.getStringById
import com.base.network.utils.ToastUtils
import com.cheers.samer.R

class PayResultRunnable(val fragment: FirstChargeFragment, val type: Int): Runnable{
    override fun run() {
        when (type) {
            0 -> {
                fragment.showLoading(false)
                ToastUtils.show(getStringById(R.string.text_pay_cancel))
            }

            else -> {
                fragment.showLoading(false)
                ToastUtils.show(getStringById(R.string.text_no_product))
            }
        }
    }

}
