/*
 * Callback that dismisses RoomPkStartDialog allowing state loss, whatever Boolean it receives.
 */
package com.model.room.ui.dialog.pk

internal class RoomPkStartDialogDismissLambda(
    private val dialog: RoomPkStartDialog
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        dialog.dismissAllowingStateLoss()
    }
}
