/*
 * Shows a centered dialog that asks the user to confirm clearing all chats. createBinding inflates
 * the layout, checks that each required view exists, and wraps the ScrollView root with the two
 * buttons. onCreate styles the window through that binding and attaches the button listeners.
 * onStart runs after onCreate on each show and limits the window width to the screen.
 */
package com.model.chat.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import com.base.common.base.dialog.BaseDialog
import com.base.common.utils.DensityUtils2
import com.cheers.samer.R
import databinding.DialogClearAllChatBinding
import views.ViewFinder
/**
 * Clear All Chat 确认弹窗
 */
class ClearAllChatDialog(
    activity: Activity,
    val onConfirm: () -> Unit
) : BaseDialog<DialogClearAllChatBinding>(activity) {

    override fun createBinding(
        layoutInflater: LayoutInflater
    ): DialogClearAllChatBinding {
        val view = layoutInflater.inflate(R.layout.dialog_clear_all_chat, null, false)
        // 缺少必需的子视图时抛出的异常
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnCancel = ViewFinder.findChildView(R.id.btnCancel, view) as Button?
            ?: throw missingView(R.id.btnCancel)
        val btnConfirm = ViewFinder.findChildView(R.id.btnConfirm, view) as Button?
            ?: throw missingView(R.id.btnConfirm)
        // The title and message views are looked up only so that a layout missing them fails
        // early. They are not kept in the binding.
        ViewFinder.findChildView(R.id.tvMessage, view) as TextView?
            ?: throw missingView(R.id.tvMessage)
        ViewFinder.findChildView(R.id.tvTitle, view) as TextView?
            ?: throw missingView(R.id.tvTitle)
        return DialogClearAllChatBinding(view as ScrollView, btnCancel, btnConfirm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(R.style.CenterShowDialogStyle)
            // 设置背景遮罩透明度 (0-1f, 0为无遮罩, 1为全黑)
            setDimAmount(0.5f) // 这里控制背景遮罩透明度，0.5f为50%透明度
            setGravity(Gravity.CENTER)
        }

        // Both buttons use the same DialogClickListener type, and the index tells them apart: 0
        // for cancel and 1 for confirm.
        binding.btnCancel.setOnClickListener(DialogClickListener(this, 0))
        binding.btnConfirm.setOnClickListener(DialogClickListener(this, 1))
    }

    /**
     * Dialog.onStart runs on every show, so the width is computed again each time from the current
     * screen width.
     */
    override fun onStart() {
        super.onStart()
        val screenWidth = context.resources.displayMetrics.widthPixels
        // 屏幕宽度减去左右各16dp边距，至少为1
        val maxWidth = (screenWidth - DensityUtils2.dpToPx(32)).coerceAtLeast(1)
        // 固定宽度为279dp
        val fixedWidth = DensityUtils2.dpToPx(279)
        // For example, on a 1080 px screen at 3 px per dp, maxWidth is 1080 - 96 = 984 and the
        // fixed width is 837, so 837 is used. On a 720 px screen the cap of 624 wins.
        val width = fixedWidth.coerceAtMost(maxWidth) // 取固定宽度和最大宽度中的较小值
        // Height stays WRAP_CONTENT, so the window grows with the ScrollView content.
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
