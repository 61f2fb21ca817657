/*
 * Click handler for StartChargeDialog: action 0 only dismisses the dialog, while any other value
 * calls ChargeLauncher.start() and then dismisses it.
 */
package com.base.common.view.dialog

import android.view.View
import charge.ChargeLauncher

class DialogClickListener(val dialog: StartChargeDialog, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when(action){
            0 -> {
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                ChargeLauncher.start()
                dialog.dismissAllowingStateLoss()

            }
        }
    }

}
