/*
 * Handles the diamond exchange confirmation. Only confirm shows loading and starts the exchange;
 * cancel does nothing.
 */
package com.model.room.ui.fragment

import com.base.common.base.dialog.ConfirmDialog

class WalletDiamondDialogListener(val fragment: WalletDiamondFragment) : ConfirmDialog.Callback {

    override fun onResult(confirm: Boolean) {
        if (confirm) {
            fragment.showLoading(true)
            fragment.getDiamondViewModel().exchangeDiamonds()
        }
    }
}
