/*
 * Inflates the email dialog's layout into a ProfileHeaderBinding after checking six required child
 * views in a fixed order, and attaches click listeners to three binding views once the dialog is
 * created. The lookups are nested, so each one runs only if every earlier one succeeded, and the
 * first missing view ends the chain with an exception naming its resource. Only four of the found
 * views go into the binding; the two tip TextViews are checked for presence and then dropped.
 * onCreate runs the base onCreate and initWindow before it reads the binding.
 */
package com.model.me.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.widget.ProfileHeaderBinding

import com.cheers.samer.R
import com.base.common.base.dialog.BaseDialog
import com.model.me.ui.activity.AccountSafeActivity
import views.ViewFinder

/**
 * Dialog for entering an email. Three views dispatch to EditValueClickListener, each with its own
 * index.
 */
class EditEmailDialog(context: Context) : BaseDialog<ProfileHeaderBinding>(context) {

    var callback: AccountSafeActivity.EmailListener? = null

    override fun inflateBinding(inflater: LayoutInflater): ProfileHeaderBinding {
        // The layout is inflated with a null parent and attachToRoot false, so it is not added to
        // any container here. The cast at the return requires the layout's root to be a
        // ConstraintLayout.
        val view = inflater.inflate(R.layout.dialog_edit_email, null, false)
        // Tracks the id of the first required view that is missing
        var id = R.id.etEmail
        val etEmail = ViewFinder.findChildViewById(R.id.etEmail, view) as EditText?
        if (etEmail != null) {
            id = R.id.ivClose
            val ivClose = ViewFinder.findChildViewById(R.id.ivClose, view) as ImageView?
            if (ivClose != null) {
                id = R.id.tvCancel
                val tvCancel = ViewFinder.findChildViewById(R.id.tvCancel, view) as TextView?
                if (tvCancel != null) {
                    id = R.id.tvConfirm
                    val tvConfirm = ViewFinder.findChildViewById(R.id.tvConfirm, view) as TextView?
                    if (tvConfirm != null) {
                        id = R.id.tvEmailTip
                        if (ViewFinder.findChildViewById(R.id.tvEmailTip, view) as TextView? != null) {
                            id = R.id.tvEnterEmailTips
                            if (ViewFinder.findChildViewById(R.id.tvEnterEmailTips, view) as TextView? != null) {
                                return ProfileHeaderBinding(view as ConstraintLayout, etEmail, ivClose, tvCancel, tvConfirm)
                            }
                        }
                    }
                }
            }
        }
        // Because id is updated just before each lookup, it names the view that failed. For
        // example, if etEmail and ivClose exist but tvCancel does not, id is R.id.tvCancel.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        val binding = this.binding
        // Indexes 0, 1 and 2 select the branch in EditValueClickListener, so reusing an index on
        // another view repeats that action.
        binding.idText.setOnClickListener(EditValueClickListener(this, 0))
        binding.levelText.setOnClickListener(EditValueClickListener(this, 1))
        binding.avatarIcon.setOnClickListener(EditValueClickListener(this, 2))
    }
}
