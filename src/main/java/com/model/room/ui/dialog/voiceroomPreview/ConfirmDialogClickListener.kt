package com.model.room.ui.dialog.voiceroomPreview

import android.view.View

// Action 0 only dismisses; any other action runs onConfirm before dismissing
class ConfirmDialogClickListener(
    val dialog: RoomPreviewConfirmDialog,
    val action: Int
) : View.OnClickListener {
    /**
     * onConfirm runs before dismissal; a null onConfirm makes confirm behave like cancel.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> dialog.dismissAllowingStateLoss()
            else -> {
                dialog.onConfirm?.invoke()
                dialog.dismissAllowingStateLoss()
            }
        }
    }

}
