/*
 * Inflates the nickname dialog's layout into an EditTextBinding after checking four required child
 * views in order. When the dialog is created, it wires tvEditNike to DialogClickListener and
 * attaches a live character counter to the text field. Each lookup runs only if the previous one
 * succeeded, and the first missing view raises an exception naming its resource. tvNike is checked
 * but not kept in the binding. After every text change the counter shows the current length over
 * 20, and tvEditNike is enabled only while the text is non-empty.
 */
package com.model.me.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.widget.EditTextBinding

import com.cheers.samer.R
import com.base.common.base.dialog.BaseDialog
import com.model.me.ui.fragment.edUserInfo.EditUserInfoFragment
import views.ViewFinder

class EditNicknameDialog(context: Context) : BaseDialog<EditTextBinding>(context) {

    companion object {
        private const val ZERO = 0

        const val DEFAULT_INDEX = 0
    }

    /** Receives the nickname the confirm button accepts. */
    fun interface OnConfirmListener {
        fun onConfirm(nickname: String)
    }

    @JvmField var listener: OnConfirmListener? = null

    override fun inflateBinding(inflater: LayoutInflater): EditTextBinding {
        val view = inflater.inflate(R.layout.dialog_edit_nickname, null, false)
        // Tracks the id of the first required view that is missing
        var id = R.id.edNike
        val edNike = ViewFinder.findChildViewById(R.id.edNike, view) as EditText?
        if (edNike != null) {
            id = R.id.tvEditNike
            val tvEditNike = ViewFinder.findChildViewById(R.id.tvEditNike, view) as TextView?
            if (tvEditNike != null) {
                id = R.id.tvNike
                if (ViewFinder.findChildViewById(R.id.tvNike, view) as TextView? != null) {
                    id = R.id.tvNikeNumber
                    val tvNikeNumber = ViewFinder.findChildViewById(R.id.tvNikeNumber, view) as TextView?
                    if (tvNikeNumber != null) {
                        return EditTextBinding(edNike, tvEditNike, tvNikeNumber, view as ConstraintLayout)
                    }
                }
            }
        }
        // id holds the last id tried, so a layout that lacks only tvNikeNumber reports
        // R.id.tvNikeNumber.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        val binding = this.binding
        binding.tvEditNike.setOnClickListener(DialogClickListener(this, 1))
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Typing "abc" shows "3/20". The 20 is only displayed here; this code does not cap
                // the input length.
                this@EditNicknameDialog.binding.textSecond.text = "${s?.length}/20"
                // A null Editable counts as length 0. Deleting the last character therefore makes
                // 0 > ZERO false and disables tvEditNike.
                this@EditNicknameDialog.binding.tvEditNike.isEnabled = (s?.length ?: 0) > ZERO
            }

        })
    }
}
