/*
 * Builds a transparent, wrap-content PopupWindow around the popup_copy_text layout and measures
 * that layout once. Callers can then read its size before showing it, and CopyTextClickListener
 * closes the window through popupWindow.
 */
package com.model.room.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.base.common.base.app.BaseApplication
import com.cheers.samer.R
import app.ui.binding.RoomItemBaseBinding

class CopyTextPopup(context: Context) {
    /**
     * Converts 4 dp to pixels, rounding half up; at density 2.75 this is 4 × 2.75 + 0.5 = 11.5,
     * which becomes 11.
     */
    val offsetPx = (4f * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
    val binding: RoomItemBaseBinding
    val popupWindow: PopupWindow
    val popupHeight: Int
    val popupWidth: Int

    init {
        binding = RoomItemBaseBinding(
            (LayoutInflater.from(context).inflate(
                R.layout.popup_copy_text,
                null,
                false
            ) ?: throw NullPointerException("rootView")) as FrameLayout,
            7
        )
        popupWindow = PopupWindow()
        popupWindow.contentView = binding.root
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        // Measuring with UNSPECIFIED lets the content take its natural size, because a window that
        // has not been shown has no laid-out size to read.
        binding.root.measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )
        popupHeight = binding.root.measuredHeight
        popupWidth = binding.root.measuredWidth
    }


}
