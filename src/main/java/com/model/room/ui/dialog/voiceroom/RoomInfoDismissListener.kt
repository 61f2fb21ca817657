/*
 * Closes a RoomInfoV2Dialog after a confirm dialog answers true: it reports CLOSE, dismisses any
 * baseDialog, then dismisses itself; false does nothing.
 */
package com.model.room.ui.dialog.voiceroom

import com.base.common.base.dialog.ConfirmDialog.Callback as ResultCallback

class RoomInfoDismissListener(dialog: RoomInfoV2Dialog) : ResultCallback {
    val dialog = dialog

    override fun onResult(enable: Boolean) {
        if (enable) {
            dialog.reporter.sendEvent("CLOSE")
            dialog.baseDialog?.dismiss()
            dialog.dismissAllowingStateLoss()
        }
    }
}
