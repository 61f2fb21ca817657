/*
 * Places items in a fixed five-column grid that cannot scroll, so onLayoutChildren lays out every
 * item in one pass. onMeasure uses calculateHeight to get a wrap height whenever the height is not
 * EXACTLY. onLayoutChildren instead derives the item side from the real inner size and shares the
 * leftover vertical space out as equal gaps. Each child is measured to width item and height item
 * plus minItemSize, and is centered in its column.
 */
package com.model.room.widgets.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.common.utils.ScreenUtils
import kotlin.math.min

/**
 * 20 麦房间麦位布局：5 列；列宽=控件宽/5。
 *
 * 单 item 边长取列宽、按行数均分后的可用高度（扣除 [minItemSize]）与 [maxItemSize] 三者的最小值；
 * 纵向剩余空间均分到顶部、各行之间与底部的间隙中。
 */
class TwentyMicGridLayoutManager(context: Context) : RecyclerView.LayoutManager() {

    private val spanCount = 5
    /**
     * Added below each item as extra height, and subtracted per row when fitting the item side;
     * its pixel value depends on screen density.
     */
    private val minItemSize = ScreenUtils.dp2px(44f)
    /** 单麦直径上限（px）。 */
    private val maxItemSize = ScreenUtils.dp2px(88f)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun canScrollVertically(): Boolean = false
    override fun canScrollHorizontally(): Boolean = false

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        var widthSize = View.MeasureSpec.getSize(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        var heightSize = View.MeasureSpec.getSize(heightSpec)

        // An unspecified width falls back to the screen width, so a column width can still be
        // derived.
        if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            widthSize = ScreenUtils.screenWidth()
        }
        // AT_MOST takes the smaller of the grid's needed height and the limit, UNSPECIFIED uses
        // the needed height, and EXACTLY keeps the given size.
        if (heightMode == View.MeasureSpec.AT_MOST) {
            val need = calculateHeight(widthSize, state.itemCount)
            heightSize = if (need <= heightSize) need else heightSize
        } else if (heightMode != View.MeasureSpec.EXACTLY) {
            heightSize = calculateHeight(widthSize, state.itemCount)
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0 || width == 0 || height == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        val innerW = width - paddingLeft - paddingRight
        val innerH = height - paddingTop - paddingBottom
        if (innerW <= 0 || innerH <= 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        val itemCount = state.itemCount
        // Ceiling division: 20 items give 4 rows and 21 give 5.
        val rows = (itemCount + spanCount - 1) / spanCount
        if (rows <= 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        val colW = innerW / spanCount

        val item = if (innerW <= 0 || innerH <= 0 || rows <= 0) {
            0
        } else {
            // 每行可分到的高度扣除 minItemSize 后作为边长候选
            val fitH = innerH / rows - minItemSize
            // Example at density 3 (min 132px, max 264px) with innerW 1000, innerH 2000 and 20
            // items: colW 200, fitH 2000/4-132=368, so item=min(200,368,264)=200.
            min(min(colW, fitH.coerceAtLeast(0)), maxItemSize)
        }

        val stepRow = item + minItemSize
        // Continuing: stepRow is 332, extra is 2000-4*332=672 and gapLead is 672/5=134, giving a
        // gap above each row and one below the last. A negative extra sets the gaps to 0.
        val vspaceExtra = innerH - rows * stepRow
        val gapLead = if (vspaceExtra < 0) 0 else vspaceExtra / (rows + 1)

        // All current views go to scrap and are fetched again by position below; recycler.clear()
        // then drops any scrap that was not reused.
        detachAndScrapAttachedViews(recycler)

        var index = 0
        for (rowIndex in 0 until rows) {
            val top = paddingTop + gapLead + rowIndex * (stepRow + gapLead)
            val bottom = top + stepRow
            for (colIndex in 0 until spanCount) {
                if (index >= state.itemCount) {
                    break
                }
                val left = paddingLeft + colIndex * colW + ((colW - item) / 2)
                val right = left + item
                val view = recycler.getViewForPosition(index)
                addView(view)
                val widthMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(item, View.MeasureSpec.EXACTLY)
                val heightMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(item + minItemSize, View.MeasureSpec.EXACTLY)
                view.measure(widthMeasureSpec, heightMeasureSpec)
                layoutDecorated(view, left, top, right, bottom)
                index++
            }
        }
        recycler.clear()
    }

    /** 测量期：按宽度计算所需高度，供 [onMeasure] 非 EXACTLY 时使用。 */
    fun calculateHeight(widthPx: Int, itemCount: Int): Int {
        // Unlike onLayoutChildren, this ignores any height limit: each row is min(colW,
        // maxItemSize) plus minItemSize. Example at density 3 with width 1000, no padding and 20
        // items: colW 200, rowH 332, result 4*332=1328.
        if (itemCount <= 0 || widthPx <= 0) {
            return paddingTop + paddingBottom
        }
        val innerWMeasure =
            (widthPx - paddingLeft - paddingRight).coerceAtLeast(0)
        if (innerWMeasure == 0) {
            return paddingTop + paddingBottom
        }
        val rows = (itemCount + spanCount - 1) / spanCount
        val colW = innerWMeasure / spanCount
        val idealItem = min(colW, maxItemSize)
        val rowH = idealItem + minItemSize
        return rows * rowH + paddingTop + paddingBottom
    }
}
