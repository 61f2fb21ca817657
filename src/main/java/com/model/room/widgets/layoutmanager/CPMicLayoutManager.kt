/*
 * Places up to twelve items in fixed rectangles that are computed once in init from the screen
 * width: two head slots, then ten more below. Because the rectangles never change afterwards, a
 * later change of width does not move them. Auto-measure is on, so the RecyclerView sizes itself
 * from the laid-out children. Item i takes slot i, and items past the twelfth get no view.
 */
package com.model.room.widgets.layoutmanager

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.common.utils.ScreenUtils
import spacing.ItemSpacing

/**
 * 顶部2个座位，下方10个座位分两行，每行5个
 */
open class CPMicLayoutManager(context: Context) : RecyclerView.LayoutManager() {

    private val slotRects = mutableListOf<Rect>()

    init {
        val screenWidth = ScreenUtils.screenWidth()

        val headSpotSpace = 0.213
        // Example at 1080px wide and density 3: headSpotWidth = 230, bottomSpotWidth = 205,
        // rectTop = 129, vMargin = 27.
        val headSpotWidth = (headSpotSpace * screenWidth).toInt()
        val bottomSpotSpace = 0.19
        val bottomSpotWidth = (bottomSpotSpace * screenWidth).toInt()

        val noShaderSpace = 0.296
        val rectTop = ScreenUtils.dpToPx(43f)
        val vMargin = ScreenUtils.dpToPx(9f)

        // Each slot's height is its width plus rectTop: 359 for the head slots in the example.
        val headRectHeight = headSpotWidth + rectTop
        // Each head slot reaches 16% of its width past the edge of the central noShaderSpace band:
        // 36px in the example.
        val headRectOverlapping = (headSpotWidth * 0.31999999999999995 / 2).toInt()
        // The band is 319px wide in the example, so its edges sit at 540 - 159 = 381 and 540 + 159
        // = 699.
        val headRectCenterLeftSpace = screenWidth / 2 - (noShaderSpace * screenWidth).toInt() / 2
        val headRectCenterRightSpace = screenWidth / 2 + (noShaderSpace * screenWidth).toInt() / 2
        // Head slot 0 ends at 381 + 36 = 417 and starts at 187. Head slot 1 starts at 699 - 36 =
        // 663 and ends at 893.
        slotRects.add(
            Rect().apply {
                top = 0
                bottom = headRectHeight
                right = headRectCenterLeftSpace + headRectOverlapping
                left = right - headSpotWidth
            }
        )
        slotRects.add(
            Rect().apply {
                top = 0
                bottom = headRectHeight
                left = headRectCenterRightSpace - headRectOverlapping
                right = left + headSpotWidth
            }
        )

        val boxHeight = bottomSpotWidth + rectTop

        Log.d("CP麦位的布局位置", "屏幕总宽度 $screenWidth 子布局宽度 $bottomSpotWidth")

        (0..9).forEach {
            val targetRect = Rect()
            // it / 5 gives row 0 or 1, stacked below the head slots: tops 359 and 693 in the
            // example.
            targetRect.top = it / 5 * boxHeight + headRectHeight
            targetRect.bottom = targetRect.top + boxHeight

            // Columns start vMargin from the left edge: 27, 232, 437, 642 and 847, so the last one
            // ends at 1052, 28px short of the screen edge.
            targetRect.left = vMargin + (it % 5 * bottomSpotWidth)
            targetRect.right = targetRect.left + bottomSpotWidth

            Log.d(
                "CP麦位的布局位置",
                "下标：${it}绘制起点 ${targetRect.left} 绘制终点 ${targetRect.right}"
            )

            slotRects.add(targetRect)
        }
    }

    override final fun canScrollHorizontally(): Boolean = false

    override final fun canScrollVertically(): Boolean = false

    /**
     * With auto-measure on, RecyclerView runs onLayoutChildren while measuring and takes its size
     * from the bounds of the placed children.
     */
    override final fun isAutoMeasureEnabled() = true

    override final fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        MicLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override final fun checkLayoutParams(lp: RecyclerView.LayoutParams?) = lp is MicLayoutParams

    override final fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams = generateDefaultLayoutParams()

    override final fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {

        // With no items, every view is removed and recycled, and no slots are filled.
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        detachAndScrapAttachedViews(recycler)

        slotRects.take(state.itemCount).forEachIndexed { index, rect ->
            val view = recycler.getViewForPosition(index)
            addView(view)
            val itemSpacing = ItemSpacing.value
            val widthSpec = View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY)
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(itemSpacing + widthSpec, View.MeasureSpec.EXACTLY))
            // The slot rectangle alone sets the final bounds, overriding the measured size.
            layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    class MicLayoutParams(width: Int, height: Int) : RecyclerView.LayoutParams(width, height)
}
