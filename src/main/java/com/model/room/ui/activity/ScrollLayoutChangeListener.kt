/*
 * Keeps the scroll view's padding in step with the footer: every layout change reported for the
 * view it is attached to calls InviteActivity.adjustScrollPadding, whatever the old and new bounds
 * are.
 */
package com.model.room.ui.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

class ScrollLayoutChangeListener(private val bottomLayout: ConstraintLayout, private val nsContent: NestedScrollView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        InviteActivity.adjustScrollPadding(bottomLayout, nsContent)
    }

}
