/*
 * Shows a bottom dialog, 192 dp high with a full-screen style, whose two buttons both end the
 * current screen. Each button is set through ClickUtils.setThrottleClick with 500. Each closes the
 * dialog, posts a RoomExitEvent through EventDispatcher and finishes the host activity. The
 * buttons differ only in the boolean in the event: false for cancel and true for confirm.
 * inflateBinding checks that the layout holds every required view before returning the binding.
 */
package com.model.room.ui.dialog.voiceroomPreview

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.app.BaseApplication
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DensityUtils
import com.base.common.view.videoPhotoView.ClickUtils
import com.cheers.samer.R
import app.ui.binding.RoomFooterBinding
import views.ViewFinder
import events.EventDispatcher
import roomevents.RoomExitEvent

@Route(path = "/model_room/RoomPreviewExitDialog")
class RoomPreviewExitDialog : BaseDialogFragment<RoomFooterBinding>() {


    override fun getGravity() = Gravity.BOTTOM

    /**
     * The height is 192 dp converted to pixels through the application instance, not through the
     * dialog's own context.
     */
    override fun getDialogHeight() = DensityUtils.dp2px(BaseApplication.getInstance(), 192f)

    override fun getThemeResId(): Int {
        return R.style.style_full_screen_dialog
    }

    override fun addWindowFlags(flags: Int): Int {
        // Keeps the incoming flags and adds system-bar background drawing and layout without
        // screen limits, so the window can extend under the system bars.
        return flags or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    }

    override fun bindData() {

        ClickUtils.setThrottleClick(binding.tvCancel, 500) {
            dismissAllowingStateLoss()
            EventDispatcher.instance().post(RoomExitEvent(false))
            // activity is null once the fragment is detached; in that case the dialog still closes
            // and the event is still posted.
            activity?.finish()
        }

        ClickUtils.setThrottleClick(binding.tvConfirm, 500) {
            dismissAllowingStateLoss()
            EventDispatcher.instance().post(RoomExitEvent(true))
            activity?.finish()
        }
    }

    override fun isCanceledOnTouchOutside(): Boolean? {
        // Unlike the other preview dialogs, a touch outside closes this one without posting any
        // event.
        return true
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RoomFooterBinding {
        val view = inflater.inflate(R.layout.dialog_room_preview_exit, container, false)
        // Id of the view looked up last, reported if it is missing
        var missingId = R.id.tips
        // tips is only checked for presence and is not kept in the binding; verticalLine is looked
        // up as a plain View rather than a TextView.
        if (ViewFinder.findById(R.id.tips, view) as TextView? != null) {
            missingId = R.id.tvCancel
            val tvCancel = ViewFinder.findById(R.id.tvCancel, view) as TextView?
            if (tvCancel != null) {
                missingId = R.id.tvConfirm
                val tvConfirm = ViewFinder.findById(R.id.tvConfirm, view) as TextView?
                if (tvConfirm != null) {
                    missingId = R.id.verticalLine
                    val verticalLine = ViewFinder.findById(R.id.verticalLine, view)
                    if (verticalLine != null) {
                        return RoomFooterBinding(verticalLine, view as LinearLayout, tvCancel, tvConfirm)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
