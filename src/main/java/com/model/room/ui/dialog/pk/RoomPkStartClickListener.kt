package com.model.room.ui.dialog.pk

import android.view.View

/**
 * The PK start panel's buttons: [type] 0 starts a PK of the chosen duration and closes the panel
 * once the server accepts it; any other type closes the panel.
 */
class RoomPkStartClickListener(private val dialog: RoomPkStartDialog, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 0) {
            val duration = dialog.selectedItem?.key ?: return
            dialog.viewModel.startRoomPK(duration, RoomPkStartDialogDismissLambda(dialog))
        } else {
            dialog.dismissAllowingStateLoss()
        }
    }
}
