/*
 * Dismisses the gift dialog when the bound view is tapped, tolerating state loss.
 */
package com.model.room.ui.dialog.giftDialog

import android.view.View

class RoomGiftDialogInitListener20(
    private val dialog: RoomGiftDialog,
) : (@ParameterName("it") View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismissAllowingStateLoss()
    }
}
