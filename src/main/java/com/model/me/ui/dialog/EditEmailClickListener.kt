package com.model.me.ui.dialog

import android.text.TextUtils
import android.view.View
import app.ui.widget.ProfileHeaderBinding

/**
 * index picks the action: 2 confirms the entered address, any other value closes the dialog.
 */
class EditEmailClickListener(val dialog: EditEmailDialog, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            2 -> {
                val email = (dialog.binding as ProfileHeaderBinding).etEmail.text.toString().trim()
                // Empty input does nothing and keeps the dialog open.
                if (!TextUtils.isEmpty(email)) {
                    dialog.listener?.onConfirm(email)
                    dialog.dismiss()
                }
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
