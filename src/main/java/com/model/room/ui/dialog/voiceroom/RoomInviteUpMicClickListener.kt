package com.model.room.ui.dialog.voiceroom

import android.view.View

/**
 * The invitation's two buttons: [type] 1 accepts and takes the seat the inviter chose, 0 declines;
 * either closes the dialog.
 */
class RoomInviteUpMicClickListener(private val dialog: RoomInviteUpMicDialog, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 1) dialog.roomViewModel.inviteUpMic(dialog.micNum ?: 0)
        dialog.dismissAllowingStateLoss()
    }
}
