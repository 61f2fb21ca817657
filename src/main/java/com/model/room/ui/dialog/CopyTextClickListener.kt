/*
 * Copies the anchor TextView's current text to the clipboard on a click, then closes the popup's
 * window.
 */
package com.model.room.ui.dialog

import android.view.View
import android.widget.TextView
import com.base.common.utils.copyToClipboard

class CopyTextClickListener(val anchor: TextView, val popup: CopyTextPopup) :
    View.OnClickListener {
    override fun onClick(v: View) {
        anchor.text.toString().copyToClipboard()
        popup.popupWindow.dismiss()

    }

}
