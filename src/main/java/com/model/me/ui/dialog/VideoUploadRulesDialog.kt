/*
 * Rules notice dialog fragment with a single confirm button, built from the
 * dialog_video_upload_rules layout. On each start it resizes its window to 295 dp wide, but never
 * wider than the screen less 32 dp.
 */
package com.model.me.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.widget.NoticeBinding
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DensityUtils2
import com.cheers.samer.R
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import kotlin.math.min

class VideoUploadRulesDialog : BaseDialogFragment<ViewBinding>() {

    companion object {
        const val DEFAULT_INDEX = 2
    }

    /**
     * Sized in onStart, when the fragment's dialog window is available, and reapplied on every
     * start.
     */
    override fun onStart() {
        super.onStart()
        val screenWidth = resources.displayMetrics.widthPixels
        val margin = DensityUtils2.dp(32)
        val availableWidth = screenWidth - margin
        val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        val desiredWidth = DensityUtils2.dp(295)
        // For example, if dp(295) is 885 and dp(32) is 96, an 800 px screen leaves 704, so the
        // dialog is 704 px wide; on a 1080 px screen it stays 885.
        val finalWidth = min(desiredWidth, availableWidth)
        dialog?.window?.setLayout(finalWidth, dialogHeight)
    }

    /**
     * The cast holds because inflateBinding always returns a NoticeBinding.
     */
    override fun initListener() {
        (binding as NoticeBinding).btnConfirm.setOnClickListener(DialogClickListener(this, 2))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(R.layout.dialog_video_upload_rules, container, false)

        // Finds a required child view or fails with the resource name of the missing one
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val btnConfirm = requireChild<TextView>(R.id.btnConfirm)
        // Presence checks only: the rules and title texts are not kept in the binding.
        requireChild<TextView>(R.id.tvRules)
        requireChild<TextView>(R.id.tvTitle)
        return NoticeBinding(root as ConstraintLayout, btnConfirm)
    }
}
