/*
 * Bottom dialog for entering a room title. The caller sets title and onConfirmListener before the
 * dialog shows. initView attaches a type-2 LengthLimitWatcher, which caps the text at 30
 * characters and writes the count into tvCount. It then fills in the title and wires a debounced
 * confirm that passes only non-empty text to the listener before dismissing.
 */
package com.model.room.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.InputTextBinding
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.view.videoPhotoView.ViewClickUtils
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewClickListener

class RoomTitleSetDialog : BaseDialogFragment<InputTextBinding>() {

    /**
     * Read only in initView. Changing it after the view is created does not update the field.
     */
    var title = ""
    /**
     * Receives the confirmed text. If it is null, confirm just dismisses.
     */
    var onConfirmListener: ((String) -> Unit)? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM;
    }

    override fun isCancelOnTouchOutside(): Boolean? {
        return true
    }

    override fun initView() {
        val editText = binding.editText
        // The watcher is attached before setText, so a preset title longer than 30 is cut and the
        // counter shows its length. Type 2 reaches the else branch, which casts the dialog to
        // RoomTitleSetDialog.
        editText.addTextChangedListener(LengthLimitWatcher(editText, this@RoomTitleSetDialog, 2))
        binding.editText.setText(title)
        binding.vBgEditText.setOnClickListener(
            ResourcePreviewClickListener(this@RoomTitleSetDialog, 11))
        // Confirm goes through clickDebounce with 500, so that helper filters repeated taps.
        ViewClickUtils.clickDebounce(binding.tvConfirm, 500) {
            val title = binding.editText.text.toString()
            // Whitespace-only text counts as non-empty. Empty text shows a toast and leaves the
            // dialog open.
            if(title.isNotEmpty()){
                onConfirmListener?.invoke(title)
                dismiss()
            }else {
                ToastUtils.showToast(getString(R.string.voiceroom_tips_input))
            }
        }
    }

    /**
     * tvCountTip and tvTitle must exist in the layout even though the binding does not keep them.
     * The root must be a ConstraintLayout.
     */
    override fun createBinding(layoutInflater: LayoutInflater, group: ViewGroup?): InputTextBinding {
        val view = layoutInflater.inflate(R.layout.dialog_room_title_set, group, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.editText
        val editText = ViewBindings.findChildViewById<EditText>(view, R.id.editText)
        if (editText != null) {
            missingId = R.id.tvConfirm
            val tvConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.tvConfirm)
            if (tvConfirm != null) {
                missingId = R.id.tvCount
                val tvCount = ViewBindings.findChildViewById<TextView>(view, R.id.tvCount)
                if (tvCount != null) {
                    missingId = R.id.tvCountTip
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvCountTip) != null) {
                        missingId = R.id.tvTitle
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle) != null) {
                            missingId = R.id.vBgEditText
                            val vBgEditText = ViewBindings.findChildViewById<View>(view, R.id.vBgEditText)
                            if (vBgEditText != null) {
                                return InputTextBinding(view as ConstraintLayout, editText, tvConfirm, tvCount, vBgEditText)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
