/*
 * Cleans up when a dialog is dismissed; type decides which class target is cast to, and a
 * mismatched pair throws ClassCastException at dismiss time. Types 0 to 5 destroy the game
 * dialog's agentWeb and then dismiss that dialog. Any other type only clears a PopupHolder's
 * content.
 */
package com.model.room.ui.dialog.game

import android.content.DialogInterface
import popup.PopupHolder

class DialogDismissListener(val target: Any, val type: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (type) {
            3-> {
                val roomDialog = target as RoomJoyGameDialog
                roomDialog.agentWeb?.destroy()
                // Only type 3 uses plain dismiss, which, unlike dismissAllowingStateLoss, throws
                // if the fragment manager has already saved its state.
                roomDialog?.dismiss()
            }
            0->{
                val roomDialog = target as RoomDopaGameDialog
                roomDialog.agentWeb?.destroy()
                roomDialog.dismissAllowingStateLoss()
            }
            2->{
                val roomDialog = target as RoomHotGameDialog
                roomDialog.agentWeb?.destroy()
                roomDialog.dismissAllowingStateLoss()
            }
            4 ->{
                val roomDialog = target as RoomLingXianGameDialog
                roomDialog.agentWeb?.destroy()
                roomDialog.dismissAllowingStateLoss()
            }
            1 -> {
                val roomDialog = target as RoomGameDialog
                roomDialog.agentWeb?.destroy()
                roomDialog.dismissAllowingStateLoss()
            }
            5->{
                val roomDialog = target as RoomMlgGameDialog
                roomDialog.agentWeb?.destroy()
                roomDialog.dismissAllowingStateLoss()
            }
            else -> {
                // Nothing is destroyed on this path; the holder just drops its content reference.
                val holder = target as PopupHolder
                holder.content = null
            }
        }
    }

}
