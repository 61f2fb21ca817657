/*
 * Click handler for an email-editing dialog, chosen by index: 0 confirms, and 1 or any other value
 * dismisses.
 */
package com.model.me.ui.dialog

import com.model.me.ui.dialog.EditEmailDialog as EditValueDialog

import android.text.TextUtils
import android.view.View

class EditValueClickListener(private val dialog: EditValueDialog, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                // Empty input keeps the dialog open; otherwise the text goes to the callback, if
                // one is set, and the dialog closes.
                if (!TextUtils.isEmpty(dialog.binding.inputText.getText().toString())) {
                    val callback = dialog.callback
                    if (callback != null) {
                        val value =
                            dialog.binding.inputText.getText()
                                .toString()
                        callback.onConfirm(value)
                    }
                    dialog.dismiss()
                }
            }
            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
