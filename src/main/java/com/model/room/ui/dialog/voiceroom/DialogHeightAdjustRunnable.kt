/*
 * Resizes a showing dialog's window to the height its fragment reports, and is a Runnable so it
 * can be posted and run later. The kind field chooses the class the fragment is cast to: 0 means
 * RoomFunctionDialog, 1 means RoomInfoV2Dialog, and any other value means RoomUserInfoCardDialog.
 * Each branch first checks for a view, a showing dialog and a window. It then keeps the current
 * width and calls setLayout only when the height differs.
 */
package com.model.room.ui.dialog.voiceroom

import com.base.common.base.dialog.BaseDialogFragment

// Applies the dialog's computed height to its window while it is showing
class DialogHeightAdjustRunnable(fragment: BaseDialogFragment<*>, kind: Int) : Runnable {
    val fragment: BaseDialogFragment<*>
    val kind: Int

    init {
        this.fragment = fragment
        this.kind = kind
    }

    override fun run() {
        // The fragment must be of the class its kind maps to, or the cast throws a
        // ClassCastException when the runnable runs.
        when (kind) {
            0 -> {
                val fragment = fragment as RoomFunctionDialog
                val dialog = fragment.dialog
                val window = dialog?.window
                if (fragment.view != null && fragment.dialog?.isShowing == true && window != null) {
                    val dialogHeight = fragment.dialogHeight()
                    // Comparing first skips setLayout when the window already has the wanted
                    // height, so running the runnable again changes nothing.
                    if (window.attributes.height != dialogHeight) {
                        window.setLayout(window.attributes.width, dialogHeight)
                    }
                }
            }
            1 -> {
                val fragment = fragment as RoomInfoV2Dialog
                val dialog = fragment.dialog
                if (dialog?.window != null && fragment.view != null && fragment.dialog?.isShowing == true) {
                    val dialogHeight = fragment.dialogHeight()
                    if (dialog.window!!.attributes.height != dialogHeight) {
                        dialog.window!!.setLayout(dialog.window!!.attributes.width, dialogHeight)
                    }
                }
            }
            else -> {
                // Every kind other than 0 or 1, including negatives, ends up here.
                val fragment = fragment as RoomUserInfoCardDialog
                if (fragment.view != null && fragment.dialog?.isShowing == true) {
                    val window = fragment.dialog?.window
                    if (window != null) {
                        val dialogHeight = fragment.dialogHeight()
                        if (window.attributes.height != dialogHeight) {
                            window.setLayout(window.attributes.width, dialogHeight)
                        }
                    }
                }
            }
        }
    }
}
