/*
 * Handles the in-game tips dialog buttons: type 0 only closes the dialog, and any other type first
 * enters the dialog's room when it has an id.
 */
package com.base.common.view.dialog

import android.view.View

import com.base.common.utils.EnterVoiceRoomUtils

class VoiceRoomTipsClickListener(private val dialog: VoiceRoomInGameTipsDialog, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (type == 0) {
            dialog.dismissAllowingStateLoss()
        } else {
            dialog.roomId?.let {
                EnterVoiceRoomUtils.enterVoiceRoom(dialog.parentFragmentManager, it, "")
            }
            dialog.dismissAllowingStateLoss()
        }
    }
}
