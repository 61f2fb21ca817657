package com.model.room.ui.dialog.voiceroom

import android.view.View

/**
 * Clicks of the room tip dialog; type 1 is its commit button, which closes the read tip.
 */
class RoomTipClickListener(private val dialog: RoomTipDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 1) dialog.dismissAllowingStateLoss()
    }
}
