/*
 * Shows a centered notice dialog, 295 dp wide, with one confirm button handled by
 * ResourcePreviewClickListener using action code 13. inflateBinding requires the button, message
 * and title views to exist, but the binding keeps only the root and the button. Touches outside
 * the dialog do not close it.
 */
package com.model.room.ui.dialog.voiceroomPreview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import app.ui.binding.LinearTextBinding
import views.ViewFinder
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewClickListener

@Route(path = "/model_room/RoomPreviewNoticeDialog")
class RoomPreviewNoticeDialog : BaseDialogFragment<LinearTextBinding>() {


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Runs after super.onActivityCreated. Width is 295 dp in pixels and height follows
                // the content. The step is skipped when the dialog or its window is null.
                window.setLayout(ScreenUtils.dp2px(295f), WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun bindData() {
        binding.btnDialogConfirm.setOnClickListener(ResourcePreviewClickListener(this, 13))
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LinearTextBinding {
        val view = inflater.inflate(R.layout.dialog_room_preview_notice, container, false)
        // Id of the view looked up last, reported if it is missing
        var missingId = R.id.btnDialogConfirm
        val btnDialogConfirm = ViewFinder.findById(R.id.btnDialogConfirm, view) as TextView?
        if (btnDialogConfirm != null) {
            missingId = R.id.tvDialogMessage
            if (ViewFinder.findById(R.id.tvDialogMessage, view) as TextView? != null) {
                missingId = R.id.tvDialogTitle
                if (ViewFinder.findById(R.id.tvDialogTitle, view) as TextView? != null) {
                    return LinearTextBinding(view as LinearLayout, btnDialogConfirm)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun getGravity() = Gravity.CENTER
}
