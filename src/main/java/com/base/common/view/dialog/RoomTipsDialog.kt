/*
 * Shows a two-button tip dialog. By default it keeps the layout's own texts; when tipType is 0 it
 * shows the follow-room title and the tips message. createBinding builds the binding from four
 * required children. initView swaps the texts if needed and attaches a RoomTipsClickListener with
 * code 0 to confirm and code 1 to cancel, and onActivityCreated sizes the window.
 */
package com.base.common.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.DialogButtonsBinding as DialogRoomTipsBinding
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import views.ViewFinder

/**
 * Every constructor parameter has a default, so a no-argument constructor also exists. An instance
 * built through it, as the framework does on recreation, has tipType 1.
 */
class RoomTipsDialog(val tipType: Int = 1) : BaseDialogFragment<ViewBinding>() {

    var confirmCallback : (()->Unit)? = null
    var cancelCallback : (()->Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists by this point, so setLayout can take effect. The width is the
        // screen width minus 28dp, and a height of -2 means WRAP_CONTENT.
        dialog?.window?.setLayout(ScreenUtils.screenWidth() - ScreenUtils.dp2px(28f), -2)
    }

    override fun initView() {
        if (tipType == 0) {
            (binding as DialogRoomTipsBinding).messageText.setText(R.string.text_tips)
            (binding as DialogRoomTipsBinding).titleText.setText(R.string.text_room_follow)
        }
        (binding as DialogRoomTipsBinding).btnDialogAnimSetConfirm.setOnClickListener(RoomTipsClickListener(this,0,))
        (binding as DialogRoomTipsBinding).btnDialogTipsCancel.setOnClickListener(RoomTipsClickListener(this,1,))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // missingId names the first required child that is absent, checked in the order confirm,
        // cancel, content, title.
        val view = inflater.inflate(R.layout.dialog_room_tips, container, false)
        // ID reported when a required child view is missing
        var missingId = R.id.btnDialogAnimSetConfirm
        val confirmButton = ViewFinder.findChildViewById<Button>(R.id.btnDialogAnimSetConfirm, view)
        if (confirmButton != null) {
            missingId = R.id.btnDialogTipsCancel
            val cancelButton = ViewFinder.findChildViewById<Button>(R.id.btnDialogTipsCancel, view)
            if (cancelButton != null) {
                missingId = R.id.tvDialogTipsContent
                val contentText = ViewFinder.findChildViewById<TextView>(R.id.tvDialogTipsContent, view)
                if (contentText != null) {
                    missingId = R.id.tvDialogTipsTitle
                    val titleText = ViewFinder.findChildViewById<TextView>(R.id.tvDialogTipsTitle, view)
                    if (titleText != null) {
                        return DialogRoomTipsBinding(view as ConstraintLayout, confirmButton, cancelButton, contentText, titleText)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
