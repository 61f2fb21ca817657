/*
 * Bottom-anchored room conversation dialog whose content is only a blurred background, a title and
 * a divider. Back presses cancel it, and touches on the root go to a TouchDismissListener that
 * closes the dialog. Its binding is built by hand in onCreateBinding, which checks each required
 * view in turn and throws naming the first missing ID.
 */
package com.model.chat.ui.dialog

import views.ViewFinder
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.TouchDismissListener
import com.cheers.samer.R
import databinding.RoomConversationBinding

/**
 * 房间会话弹窗
 */
@Route(path = "/model_chat/RoomConversationDialog")
class RoomConversationDialog : BaseDialogFragment<RoomConversationBinding>() {

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        val activity: Activity = requireActivity()
        val decorView = activity.window.decorView
        val contentView: ViewGroup = decorView.findViewById(Window.ID_ANDROID_CONTENT)

        //点击空白区域关闭dialog
        mBinding.root.setOnTouchListener(TouchDismissListener(getActivity(), mBinding.root))
    }

    override fun isCancelableByBack(): Boolean = true


    /**
     * The root is cast to ConstraintLayout only after bgBlurView is found; the title is checked
     * for presence but not stored in the binding.
     */
    override fun <VB : ViewBinding> onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        val view = inflater.inflate(R.layout.dialog_room_conversation, null, false)
        // 记录当前查找的控件ID，用于缺失时的异常信息
        var missingId = R.id.bgBlurView
        val bgBlurView: View? = ViewFinder.findChildViewById(R.id.bgBlurView, view)
        if (bgBlurView != null) {
            val layout = view as ConstraintLayout
            missingId = R.id.tvTitle
            if ((ViewFinder.findChildViewById(R.id.tvTitle, view) as TextView?) != null) {
                missingId = R.id.view
                val divider: View? = ViewFinder.findChildViewById(R.id.view, view)
                if (divider != null) {
                    return RoomConversationBinding(layout, bgBlurView, divider) as VB
                }
            }
        }
        // Reached only when some lookup returned null, so missingId holds the view that was
        // absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
