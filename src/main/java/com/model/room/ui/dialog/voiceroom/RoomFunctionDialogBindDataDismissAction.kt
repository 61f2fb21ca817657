/*
 * Callback that dismisses the given RoomFunctionDialog, tolerating already-saved instance state.
 */
package com.model.room.ui.dialog.voiceroom

internal class RoomFunctionDialogBindDataDismissAction(private val dialog: RoomFunctionDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
