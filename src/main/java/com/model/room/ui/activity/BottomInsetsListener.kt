/*
 * Applies window insets to a screen that has a footer and scrolling content. It hides the footer
 * while the keyboard is visible and keeps the content's bottom padding at the larger of two fixed
 * values. It pads the receiving view for side system bars and for the keyboard. After the content
 * padding is set, it calls InviteActivity.adjustScrollPadding so the scroll view matches the
 * footer's new state.
 */
package com.model.room.ui.activity

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView

class BottomInsetsListener(
    private val bottomLayout: ConstraintLayout,
    private val stuBottomPxValue: Int,
    private val pxValue: Int,
    private val llContent: LinearLayout,
    private val nsContent: NestedScrollView
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        var result = insets
        val lp = bottomLayout
        val contentLayout = llContent

        val displayCutoutCompat =
            result.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        val imeInsets = result.getInsets(WindowInsetsCompat.Type.ime())
        val imeVisible = result.isVisible(WindowInsetsCompat.Type.ime())
        // The footer is hidden while the keyboard is shown
        lp.visibility = if (imeVisible) View.GONE else View.VISIBLE
        
        // For example, stuBottomPxValue 40, pxValue 16 and a 48 px navigation bar give max(40, 16
        // + 48) = 64 px of bottom padding.
        val targetBottom = maxOf(stuBottomPxValue, pxValue + displayCutoutCompat.bottom)
        // Padding is only reset when it differs, so repeated inset passes with the same bars do
        // not trigger another layout.
        if (contentLayout.paddingBottom != targetBottom) {
            contentLayout.setPadding(
                contentLayout.paddingLeft,
                contentLayout.paddingTop,
                contentLayout.paddingRight,
                targetBottom
            )
        }
        InviteActivity.adjustScrollPadding(bottomLayout, nsContent)

        // The view gets bottom padding only while the keyboard is up. For example, an ime inset of
        // 300 and a bar of 48 give 300; otherwise the bottom is 0.
        val defaultBottom = if (imeVisible) maxOf(displayCutoutCompat.bottom, imeInsets.bottom) else 0
        v.setPadding(
            displayCutoutCompat.left,
            v.paddingTop,
            displayCutoutCompat.right,
            defaultBottom
        )
        return result
    }
}
