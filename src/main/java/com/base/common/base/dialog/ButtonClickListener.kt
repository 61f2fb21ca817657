/*
 * Click handler for ConfirmDialog buttons that reports the choice to the dialog's callback and
 * then dismisses the dialog.
 */
package com.base.common.base.dialog

import android.view.View

class ButtonClickListener(
    private val dialog: ConfirmDialog,
    private val action: Int
) : View.OnClickListener {
    
    companion object {
        const val ACTION_CANCEL = 0
        const val ACTION_CONFIRM = 1
        const val ACTION_CLOSE = 2
    }
    
    override fun onClick(v: View?) {
        // Only ACTION_CONFIRM reports true, and cancel, close and any other value report false. A
        // null callback is skipped, but the dialog is dismissed either way.
        when (action) {
            ACTION_CONFIRM -> {
                dialog.callback?.onResult(true)
                dialog.dismiss()
            }
            ACTION_CANCEL,
            ACTION_CLOSE -> {
                dialog.callback?.onResult(false)
                dialog.dismiss()
            }
            else -> {
                dialog.callback?.onResult(false)
                dialog.dismiss()
            }
        }
    }
}
