/*
 * Shows a centered confirm dialog whose title, message, cancel-button visibility and confirm
 * callback are set on the instance as plain fields. inflateBinding checks that the layout holds
 * all four views and builds the binding from them. bindData then copies the fields into the views
 * and gives each button a ConfirmDialogClickListener: action 0 for cancel and 1 for confirm. Both
 * buttons close the dialog, and only the confirm button runs onConfirm first.
 */
package com.model.room.ui.dialog.voiceroomPreview

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.cheers.samer.R
import app.ui.binding.RoomStatsBinding as RoomPreviewConfirmBinding
import views.ViewFinder
@Route(path = "/model_room/RoomPreviewConfirmDialog")
class RoomPreviewConfirmDialog :
    BaseDialogFragment<RoomPreviewConfirmBinding>() {

    /**
     * Null leaves the layout's own title text in place, and likewise for message.
     */
    var title: String? = null
    var message: String? = null
    var showCancel = true
    /**
     * Null makes the confirm button only dismiss the dialog.
     */
    var onConfirm: (() -> Unit)? = null

    override fun getGravity() = Gravity.CENTER
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RoomPreviewConfirmBinding {
        // Before each lookup, missingId is set to the id about to be searched, so the exception
        // names the first absent view. For example, a layout without tvDialogMessage fails with
        // that id even though both buttons were found. The root view must be a LinearLayout.
        val view = inflater.inflate(R.layout.dialog_room_preview_confirm, container, false)
        // Id of the view looked up last, reported if it is missing
        var missingId = R.id.btnDialogCancel
        val btnDialogCancel = ViewFinder.findById(R.id.btnDialogCancel, view) as TextView?
        if (btnDialogCancel != null) {
            missingId = R.id.btnDialogConfirm
            val btnDialogConfirm = ViewFinder.findById(R.id.btnDialogConfirm, view) as TextView?
            if (btnDialogConfirm != null) {
                missingId = R.id.tvDialogMessage
                val tvDialogMessage = ViewFinder.findById(R.id.tvDialogMessage, view) as TextView?
                if (tvDialogMessage != null) {
                    missingId = R.id.tvDialogTitle
                    val tvDialogTitle = ViewFinder.findById(R.id.tvDialogTitle, view) as TextView?
                    if (tvDialogTitle != null) {
                        return RoomPreviewConfirmBinding(
                            view as LinearLayout,
                            btnDialogCancel,
                            btnDialogConfirm,
                            tvDialogMessage,
                            tvDialogTitle
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindData() {
        message?.let { binding.tvDialogMessage.text = it }
        title?.let { binding.tvDialogTitle.text = it }
        // GONE rather than INVISIBLE, so a hidden cancel button takes no layout space.
        binding.btnDialogCancel.visibility = if (showCancel) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.btnDialogCancel.setOnClickListener(ConfirmDialogClickListener(this, 0))
        binding.btnDialogConfirm.setOnClickListener(ConfirmDialogClickListener(this, 1))
        // Touches outside the dialog do not close it, so on screen only the two buttons close it.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
