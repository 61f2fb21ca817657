/*
 * Grid layout that cannot scroll and adds extra top padding proportional to one span's share of
 * the screen width.
 */
package com.model.room.widgets.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils

class NoScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollHorizontally() = false
    override fun canScrollVertically() = false
    /**
     * Integer division happens first: screen width 1080 with 4 spans gives 270 × 0.1 = 27 px.
     */
    val topPadding = (ScreenUtils.getScreenWidth() / spanCount * 0.1).toInt()

    override fun getPaddingTop(): Int {
        return super.getPaddingTop() + topPadding
    }
}
