/*
 * On click, copies the bound UserIdTextView's cuteId or userId to the clipboard, with copyNickname
 * choosing which.
 */
package com.base.common.widget

import android.view.View
import com.base.common.utils.copyToClipboard

class CopyClickListener(
    val copyNickname: Boolean,
    val textView: UserIdTextView
) :  View.OnClickListener {

    override fun onClick(v: View?) {
        if (copyNickname) {
            // A null bean or a null field makes the click do nothing.
            textView.userIdBean?.cuteId?.let {
                it.copyToClipboard()
            }
        } else {
            textView.userIdBean?.userId?.let {
                it.copyToClipboard()
            }
        }
    }
}
