package com.model.chat.ui.activity

import android.view.View
import com.base.common.widget.StrokeTextView
import com.model.login.widget.MainBottomTabBarView

/** Redraws a tab label's gradient once its text is laid out, since the gradient spans the text's width. */
class TabLabelLayoutListener(
    private val tabBar: MainBottomTabBarView,
    private val label: StrokeTextView
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        MainBottomTabBarView.applySelectedGradient(label)
    }
}
