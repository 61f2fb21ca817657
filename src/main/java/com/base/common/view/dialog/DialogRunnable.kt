/*
 * Runs a posted action on a dialog fragment: type 0 dismisses a PayOrderStatusDialog, and any
 * other type re-lays out the gift dialog's number view.
 */
package com.base.common.view.dialog

import com.base.common.base.dialog.BaseDialogFragment

class DialogRunnable(
    val fragment: BaseDialogFragment<*>,
    val type: Int) : Runnable{
    override fun run() {
        when (type) {
            0 -> (fragment as PayOrderStatusDialog).dismissAllowingStateLoss()
            else -> {
                (fragment as SRRoomGiftDialog).mBinding.selectGiftNumberView.requestLayout()
            }
        }
    }

}
