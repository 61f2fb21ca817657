/*
 * Dialog for editing a short self-introduction. inflateBinding builds the binding from the
 * dialog_edit_intro layout, and onCreate wires the save button and a text watcher onto it. The
 * watcher keeps a character counter current and allows saving only while the field holds text. The
 * dialog's binding is typed as ViewBinding, so each use casts it to EditIntroBinding.
 */
package com.model.me.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import databinding.EditIntroBinding
import com.base.common.base.dialog.BaseDialog
import com.cheers.samer.R
import com.model.me.ui.fragment.edUserInfo.EditUserInfoFragment

class EditIntroDialog(context: Context) : BaseDialog<ViewBinding>(context) {

    @JvmField var listener: OnConfirmListener? = null

    /** Receives the text the save button accepts. */
    fun interface OnConfirmListener {
        fun onConfirm(intro: String)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent and not attached, since the dialog hosts the root itself; the
        // root must be a ConstraintLayout for the cast below.
        val rootView = inflater.inflate(R.layout.dialog_edit_intro, null, false)

        // Finds a required child view or fails with the resource name of the missing one
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val edAboutMe = requireChild<EditText>(R.id.edAboutMe)
        // Checked for presence only: the view is not passed into the binding, but a layout without
        // it still fails here.
        requireChild<TextView>(R.id.tvAboutMe)
        val tvEditIntro = requireChild<TextView>(R.id.tvEditIntro)
        val tvIntroNumber = requireChild<TextView>(R.id.tvIntroNumber)
        return EditIntroBinding(
            edAboutMe,
            tvEditIntro,
            tvIntroNumber,
            rootView as ConstraintLayout
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // This cast holds because inflateBinding always returns an EditIntroBinding.
        val introBinding = binding as EditIntroBinding
        introBinding.saveButton.setOnClickListener(DialogClickListener(this, 0))
        introBinding.aboutMeEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val currentBinding = binding as EditIntroBinding
                // Shows the current length against a limit of 200, so five typed characters read
                // 5/200.
                currentBinding.confirmText.text = s?.length.toString() + "/200"
                // Save is enabled only for non-empty text, so clearing the field disables it
                // again.
                if (s == null || s.length <= 0) {
                    currentBinding.saveButton.isEnabled = false
                } else {
                    currentBinding.saveButton.isEnabled = true
                }
            }
        })
    }
}
