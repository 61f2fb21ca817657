/*
 * Lays out up to nine items as one hidden slot plus two 2×2 blocks side by side, separated by a
 * sideWidth gap. onLayoutChildren first fetches, sizes and measures each item to find the tallest,
 * then places children by index from a fixed list of rectangles, so adapter position n takes
 * rectangle n. Scrolling is off, so all items are handled in one pass.
 */
package com.model.room.widgets.layoutmanager

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.app.App
import com.base.common.utils.setVisibleOrGone
import kotlin.math.max
import kotlin.math.min

open class PkMicLayoutManager(context: Context) : RecyclerView.LayoutManager() {
    /**
     * The 50 dp gap in pixels, rounded to nearest by adding 0.5 before truncation.
     */
    private val sideWidth = (50f * App.instance.resources.displayMetrics.density + 0.5f).toInt()
    private val columnCount = 4

    override fun isAutoMeasureEnabled() = true

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?) = generateDefaultLayoutParams()

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?) = lp is LayoutParams

    override fun canScrollVertically() = false
    override fun canScrollHorizontally() = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        detachAndScrapAttachedViews(recycler)

        var maxHeight = 0
        for (i in 0 until min(9, state.itemCount)) {
            val itemView = recycler.getViewForPosition(i)
            // Setting the width before measuring makes measureChildWithMargins give each item
            // exactly one column width; maxHeight then makes every slot as tall as the tallest
            // item.
            itemView.layoutParams.width = (width - sideWidth) / columnCount
            addView(itemView)
            measureChildWithMargins(itemView, 0, 0)
            maxHeight = max(maxHeight, getDecoratedMeasuredHeight(itemView))
        }
        // E.g. width 1080 and sideWidth 150 give (1080 − 150) / 4 = 232, so the right block starts
        // at 464 + 150 = 614.
        val childWidth = (width - sideWidth) / columnCount
        // 第 0 项为空位并隐藏，其余两组 2x2 分列左右，中间隔开 sideWidth
        val list = mutableListOf<Rect>().apply {
            add(0, Rect(0, 0, 0, 0))
            add(Rect(0, 0, childWidth, maxHeight))
            add(Rect(childWidth * 1, 0, childWidth * 2, maxHeight))
            add(Rect(0, maxHeight * 1, childWidth, maxHeight * 2))
            add(Rect(childWidth * 1, maxHeight * 1, childWidth * 2, maxHeight * 2))
            add(Rect(childWidth * 2 + sideWidth, 0, childWidth * 3 + sideWidth, maxHeight))
            add(Rect(childWidth * 3 + sideWidth, 0, childWidth * 4 + sideWidth, maxHeight))
            add(Rect(childWidth * 2 + sideWidth, maxHeight * 1, childWidth * 3 + sideWidth, maxHeight * 2))
            add(Rect(childWidth * 3 + sideWidth, maxHeight * 1, childWidth * 4 + sideWidth, maxHeight * 2))
        }
        // Children were added in position order after scrapping, so getChildAt(index) matches the
        // rectangle index; rectangles with no child, when there are fewer than nine items, are
        // skipped.
        list.forEachIndexed { index, rect ->
            getChildAt(index)?.let { view ->
                view.layout(rect.left, rect.top, rect.right, rect.bottom)
                view.setVisibleOrGone(rect.width() > 0)
            }
        }
    }

    class LayoutParams(width: Int, height: Int) : RecyclerView.LayoutParams(width, height)
}
