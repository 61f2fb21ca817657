/*
 * Lays out up to nine items over five equal columns inside an 8 dp margin: a 2×2 block in columns
 * 0–1, another in columns 3–4, and item 0 in the middle column. Items are first sized to one
 * column and measured to find the tallest, then each child is placed by index from a fixed
 * rectangle list, so adapter position n takes rectangle n.
 */
package com.model.room.widgets.layoutmanager

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.app.App
import kotlin.math.max
import kotlin.math.min

class SelectMicPkMicLayoutManager(context: Context) : RecyclerView.LayoutManager() {
    private val columnCount = 5
    /**
     * Margin in pixels, rounded to nearest by adding 0.5 before truncation.
     */
    private val margin = (8f * App.instance.resources.displayMetrics.density + 0.5f).toInt()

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
            itemView.layoutParams.width = (width - margin * 2) / columnCount
            addView(itemView)
            measureChildWithMargins(itemView, 0, 0)
            maxHeight = max(maxHeight, getDecoratedMeasuredHeight(itemView))
        }
        // E.g. width 1080 at density 3 gives margin 24 and childWidth (1080 − 48) / 5 = 206, so
        // item 0 spans 437 to 643 and the right block starts at 24 + 618 = 642.
        val childWidth = (width - margin * 2) / columnCount
        // 第 0 项居中放在两组之间，其余两组 2x2 分列左右
        val list = mutableListOf<Rect>().apply {
            add(0, Rect().apply {
                left = margin + (width - margin * 2 - childWidth) / 2
                // Starting half a row down places item 0 across the boundary between the two rows.
                top = maxHeight / 2
                right = left + childWidth
                bottom = top + maxHeight
            })
            add(Rect(margin, 0, margin + childWidth, maxHeight))
            add(Rect(margin + childWidth, 0, margin + childWidth * 2, maxHeight))
            add(Rect(margin, maxHeight, margin + childWidth, maxHeight * 2))
            add(Rect(margin + childWidth, maxHeight, margin + childWidth * 2, maxHeight * 2))
            add(Rect(margin + childWidth * 3, 0, margin + childWidth * 4, maxHeight))
            add(Rect(margin + childWidth * 4, 0, margin + childWidth * 5, maxHeight))
            add(Rect(margin + childWidth * 3, maxHeight, margin + childWidth * 4, maxHeight * 2))
            add(Rect(margin + childWidth * 4, maxHeight, margin + childWidth * 5, maxHeight * 2))
        }
        // Unlike PkMicLayoutManager, no slot is hidden; when fewer than nine items exist,
        // getChildAt returns null for the rest and those rectangles are skipped.
        list.forEachIndexed { index, rect ->
            getChildAt(index)?.let { view ->
                view.layout(rect.left, rect.top, rect.right, rect.bottom)
            }
        }
    }

    class LayoutParams(width: Int, height: Int) : RecyclerView.LayoutParams(width, height)
}
