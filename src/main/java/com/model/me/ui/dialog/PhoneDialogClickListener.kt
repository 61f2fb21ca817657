/*
 * Dispatches clicks from EditPhoneDialog by index. Index 0 toggles the expanded state. Index 1
 * passes the hint text and the phone number, joined by a space, to accountSafeActivity and then
 * dismisses. Any other index just dismisses.
 */
package com.model.me.ui.dialog

import android.text.TextUtils
import android.view.View

import databinding.EditPhoneBinding as DialogPhoneBinding
class PhoneDialogClickListener(val dialog: EditPhoneDialog, val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                dialog.setExpanded(!dialog.expanded)
            }

            1 -> {
                val binding = dialog.binding
                // An empty field sends nothing and leaves the dialog open.
                if (!TextUtils.isEmpty(binding.etPhone.text.toString())) {
                    dialog.accountSafeActivity?.onConfirm(
                        "${binding.hintText.text} ${binding.etPhone.text}"
                    )
                    dialog.dismiss()
                }
            }

            else -> {
                dialog.dismiss()
            }
        }
    }

}
