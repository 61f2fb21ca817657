/*
 * Builds the popup menu for a chat message. The init block inflates the layout, looks up the copy,
 * delete, divider and up and down arrow views, and packs them with the root into a binding that
 * callers use to reach them. The same root becomes the content of a focusable, wrap-content
 * PopupWindow. When that window is dismissed, it calls a PopupDismissListener built with this menu
 * and the value 1.
 */
package com.model.chat.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.base.common.widget.PopupDismissListener
import com.cheers.samer.R
import chatbinding.MessageMenuBinding as LayoutBinding
import views.ViewFinder
class ChatFullMessageMenu(inflater: LayoutInflater) {
    val binding: LayoutBinding
    val popupWindow: PopupWindow

    init {
        // Inflating with a null parent gives the root no layout params from a container, so the
        // PopupWindow's WRAP_CONTENT sizes decide its size.
        val view = inflater.inflate(R.layout.popup_chat_full_message_menu, null, false)
        // 缺少必需的子视图时抛出的异常
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws with the resource name when its view is missing, so a layout without
        // any of these views fails when the menu is built, not later on first use.
        val actionCopy = ViewFinder.findChildView(R.id.actionCopy, view) as TextView?
            ?: throw missingView(R.id.actionCopy)
        val actionDelete = ViewFinder.findChildView(R.id.actionDelete, view) as TextView?
            ?: throw missingView(R.id.actionDelete)
        val actionDivider = ViewFinder.findChildView(R.id.actionDivider, view)
            ?: throw missingView(R.id.actionDivider)
        val arrowDown = ViewFinder.findChildView(R.id.arrowDown, view) as ImageView?
            ?: throw missingView(R.id.arrowDown)
        val arrowUp = ViewFinder.findChildView(R.id.arrowUp, view) as ImageView?
            ?: throw missingView(R.id.arrowUp)
        // The cast assumes the layout root is a LinearLayout, and any other root type throws
        // ClassCastException here.
        val layout = view as LinearLayout
        binding = LayoutBinding(layout, actionCopy, actionDelete, actionDivider, arrowDown, arrowUp)

        popupWindow = PopupWindow(
            layout,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // With a transparent background and outside touches turned on, a tap outside the popup
            // can dismiss it without drawing a visible frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            setOnDismissListener(PopupDismissListener(this@ChatFullMessageMenu, 1))
        }
    }
}
