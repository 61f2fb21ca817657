/*
 * Shows a bottom-anchored dialog that collects a non-empty text and passes it to the caller's
 * onConfirm callback. The caller sets initialText and onConfirm before the view is bound. bindData
 * attaches the length watcher, fills the field and wires confirm. Empty input shows a hint toast
 * and keeps the dialog open.
 */
package com.model.room.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.view.videoPhotoView.throttleClick
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import app.ui.binding.EditTextBinding

class RoomNoticeSetDialog : BaseDialogFragment<EditTextBinding>() {
    /**
     * Read only in bindData, so changing it after the view is bound has no visible effect.
     */
    var initialText = ""
    /**
     * When null, a valid confirm still closes the dialog but the text goes nowhere.
     */
    var onConfirm: ((text: String) -> Unit)? = null
    override fun isCancelOnTouchOutside() = true

    override fun bindData() {
        // Added before setText, so the watcher also sees the initial text.
        binding.editText.addTextChangedListener(LengthLimitWatcher(binding.editText, this, 1))
        binding.editText.setText(initialText)
        binding.confirmButton.throttleClick(500L) {
            val text = binding.editText.text.toString()
            // No trimming: "   " counts as non-empty and is passed on.
            if (text.isNotEmpty()) {
                onConfirm?.invoke(text)
                dismiss()
            } else {
                ToastUtils.showToast(getString(R.string.voiceroom_tips_input))
            }
        }
    }

    /**
     * Checks the views in order and keeps the id last looked up, so the error names the first
     * missing one. Title and count-tip are only checked for presence.
     */
    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): EditTextBinding {
        val view = layoutInflater.inflate(com.cheers.samer.R.layout.dialog_room_notice_set, container, false)
        var missingId = com.cheers.samer.R.id.editText
        val editText = view.findViewById<EditText>(missingId)
        if (editText != null) {
            missingId = com.cheers.samer.R.id.tvConfirm
            val confirmButton = view.findViewById<TextView>(missingId)
            if (confirmButton != null) {
                missingId = com.cheers.samer.R.id.tvCount
                val countView = view.findViewById<TextView>(missingId)
                if (countView != null) {
                    missingId = com.cheers.samer.R.id.tvCountTip
                    if (view.findViewById<TextView>(missingId) != null) {
                        missingId = com.cheers.samer.R.id.tvTitle
                        if (view.findViewById<TextView>(missingId) != null) {
                            return EditTextBinding(
                                editText,
                                confirmButton,
                                countView,
                                view as ConstraintLayout
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Places the dialog at the bottom of the screen.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
