/*
 * Shows a bottom sheet with one text field for editing a withdrawal account, prefilled from the
 * arguments, plus a commit button and an optional title. initView casts binding to the
 * InputBinding2 made by createBinding, so that binding must exist first. initView then applies the
 * title and default text, routes commit clicks to ChatMenuClickListener and opens the keyboard on
 * the field.
 */
package com.model.room.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding as BindingRoot
import views.ViewFinder as ViewLookup
import com.base.common.base.dialog.BaseDialogFragment
import com.cheers.samer.R
import com.model.chat.ui.fragment.ChatMenuClickListener
import app.ui.binding.InputBinding2

class ModifyWithdrawalAccountDialog : BaseDialogFragment<BindingRoot>() {
    companion object {
        /**
         * Means no title: Android resource ids are never 0, so a 0 from the arguments leaves the
         * subtitle with its layout text.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isCanceledOnTouchOutside(): Boolean? {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BindingRoot {
        // Inflated against the container without attaching; the root must be a ConstraintLayout
        // for InputBinding2.
        val view = inflater.inflate(R.layout.dialog_modify_withdrawal_account, container, false)
        var missingId = R.id.edVoiceRoomModifyWithdrawalAccountNumber
        val accountInput =
            ViewLookup.findChildById(R.id.edVoiceRoomModifyWithdrawalAccountNumber, view) as EditText?
        if (accountInput != null) {
            missingId = R.id.tvVoiceRoomModifyWithdrawalAccountCommit
            val commitButton =
                ViewLookup.findChildById(R.id.tvVoiceRoomModifyWithdrawalAccountCommit, view) as TextView?
            if (commitButton != null) {
                missingId = R.id.tvVoiceRoomModifyWithdrawalAccountTip
                val tipText =
                    ViewLookup.findChildById(R.id.tvVoiceRoomModifyWithdrawalAccountTip, view) as TextView?
                if (tipText != null) {
                    return InputBinding2(accountInput, commitButton, tipText, view as ConstraintLayout)
                }
            }
        }
        // missingId holds the last lookup tried, so the message names the first required view the
        // layout lacks.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        val titleId = arguments?.getInt("key_title", DEFAULT_VALUE) ?: DEFAULT_VALUE
        // A missing key gives an empty string, so the field starts blank.
        val defaultValue = arguments?.getString("key_default_value").orEmpty()

        with(binding as InputBinding2) {
            if (titleId != DEFAULT_VALUE) subtitleText.setText(titleId)
            accountInput.setText(defaultValue)
            commitButton.setOnClickListener(ChatMenuClickListener(this@ModifyWithdrawalAccountDialog))
            // With focus taken here and the always-visible soft input mode, the keyboard opens as
            // soon as the dialog shows.
            accountInput.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }
}
