/*
 * Click listener for a confirm dialog that dismisses the owner's dialog and then runs the
 * callback, whatever the mode value.
 */
package com.model.chat.ui.dialog

import android.view.View

class ConfirmClickListener(
    private val owner: ConfirmDialog,
    private val callBack: () -> Unit,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(mode){
            0 -> {
                owner.dialog.dismiss()
                callBack()
            }
            else -> {
                owner.dialog.dismiss()
                callBack()
            }
        }
    }
}
