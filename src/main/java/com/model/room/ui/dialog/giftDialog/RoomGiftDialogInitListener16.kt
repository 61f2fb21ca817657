/*
 * Tapping the bound view opens the recharge screen, then closes the gift dialog even if its state
 * is already saved.
 */
package com.model.room.ui.dialog.giftDialog

import android.view.View
import recharge.RechargeNavigator

class RoomGiftDialogInitListener16(
    private val dialog: RoomGiftDialog,
) : (@ParameterName("it") View) -> Unit {
    override fun invoke(it: View) {
        RechargeNavigator.open()
        dialog.dismissAllowingStateLoss()
    }
}
