/*
 * Callback that closes the given RoomFunctionDialog even after its state was saved.
 */
package com.model.room.ui.dialog.voiceroom

internal class RoomFunctionDialogBindDataCloseAction(private val dialog: RoomFunctionDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
