/*
 * When the flag emits true, closes the dialog and resets giftEnabled to false, so each trigger
 * closes it once.
 */
package com.model.room.ui.dialog.giftDialog

class RoomGiftDialogInitListener2(
    private val dialog: RoomGiftDialog,
) : (@ParameterName("it") Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        if (it == true) {
            dialog.dismissAllowingStateLoss()
            dialog.giftViewModel.giftEnabled.value = false
        }
    }
}
