/*
 * Places up to nine RecyclerView items at fixed rectangles taken from a 375-unit-wide reference
 * layout, scaled to the available width and centred horizontally. onLayoutChildren computes all
 * nine rectangles on each pass, scraps the attached views, then adds, measures and places the
 * first itemCount items in order, so adapter position n always lands in rectangle n. Scrolling is
 * disabled, so every item is handled in one pass. setMeasuredDimension then adjusts the
 * auto-measured bounds that RecyclerView derives from those placed children.
 */
package com.model.room.widgets.layoutmanager

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import com.base.common.utils.dp2px

open class NineLayoutManager(val context: Context) : RecyclerView.LayoutManager() {
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Any foreign layout params are replaced by the default MATCH_PARENT by WRAP_CONTENT params;
     * child sizes come from the exact measure specs in onLayoutChildren anyway.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return generateDefaultLayoutParams()
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        return lp is LayoutParams
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        val parentWidth = width - paddingLeft - paddingRight
        // Before the RecyclerView has a usable width, nothing is laid out and the attached views
        // are left as they are.
        if (parentWidth <= 0) {
            return
        }
        // The scale is the width per reference unit, capped at the screen density; e.g. content
        // width 1200 at density 3 gives min(3.2, 3) = 3, so the 375-unit design takes 1125 px and
        // offsetLeft becomes (1200 − 1125) / 2 = 37.5 plus paddingLeft.
        val scale = min(parentWidth / PARENT_WIDTH, context.resources.displayMetrics.density)
        val offsetLeft = (parentWidth - PARENT_WIDTH * scale) / 2f + paddingLeft
        // Every rectangle except the first shares this height of 92 reference units.
        val height = scaledPx(scale, 92)
        val vMargin2 = dp2px(46f * context.resources.displayMetrics.density)

        // 第一个为大格子，高度为宽度加 vMargin2
        val a = Rect()
        a.left = scaledX(147, offsetLeft, scale)
        a.right = scaledX(227, offsetLeft, scale)
        a.top = scaledPx(scale, 77) + paddingTop
        a.bottom = a.right - a.left + a.top + vMargin2

        val b = Rect()
        b.left = scaledX(86, offsetLeft, scale)
        b.right = scaledX(146, offsetLeft, scale)
        b.top = scaledPx(scale, 8) + paddingTop
        b.bottom = b.top + height

        val c = Rect()
        c.left = scaledX(15, offsetLeft, scale)
        c.right = scaledX(75, offsetLeft, scale)
        c.top = scaledPx(scale, 48) + paddingTop
        c.bottom = c.top + height

        val d = Rect()
        d.left = c.left
        d.right = c.right
        d.top = scaledPx(scale, 144) + paddingTop
        d.bottom = d.top + height

        val e = Rect()
        e.left = b.left
        e.right = b.right
        // e, and f through its shared top, sit 4 reference units below a's bottom, so that row
        // moves down with a's width-dependent height.
        e.top = scaledPx(scale, 4) + a.bottom
        e.bottom = e.top + height

        val f = Rect()
        f.left = scaledX(228, offsetLeft, scale)
        f.right = scaledX(288, offsetLeft, scale)
        f.top = e.top
        f.bottom = f.top + height

        val g = Rect()
        g.left = scaledX(299, offsetLeft, scale)
        g.right = scaledX(359, offsetLeft, scale)
        g.top = d.top
        g.bottom = g.top + height

        val h = Rect()
        h.left = g.left
        h.right = g.right
        h.top = c.top
        h.bottom = h.top + height

        val i = Rect()
        i.left = f.left
        i.right = f.right
        i.top = b.top
        i.bottom = i.top + height

        // Array order fixes which adapter position goes to which rectangle: position 0 gets the
        // large rectangle a.
        val childrenBounds = arrayOf(a, b, c, d, e, f, g, h, i)

        detachAndScrapAttachedViews(recycler)

        // With fewer than nine items only the leading rectangles are used; items past the ninth
        // are never fetched or shown.
        childrenBounds.take(state.itemCount).forEachIndexed { index, rect ->
            // 这里要注意 通过这个方法从缓存中取出View
            val view = recycler.getViewForPosition(index)
            addView(view)
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY)

            view.measure(widthMeasureSpec, heightMeasureSpec)

            layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    /**
     * 设置高度，根据内容来动态设置高度
     *
     * @param childrenBounds the bounding rect
     * @param widthSpec      the MeasureSpec required by the RecyclerView
     * @param heightSpec     the MeasureSpec required by the RecyclerView
     */
    override fun setMeasuredDimension(childrenBounds: Rect, widthSpec: Int, heightSpec: Int) {
        if (!childrenBounds.isEmpty) {
            childrenBounds.top = paddingTop
            var width = width - paddingLeft - paddingRight
            if (width < 0) {
                width = 0
            }
            // When children exist, the measured bounds start at paddingTop and gain extra bottom
            // space of dp2px(8 * scale), with scale worked out as in onLayoutChildren but with the
            // width clamped to at least 0; empty bounds pass through unchanged.
            childrenBounds.bottom += min(width / 375f, context.resources.displayMetrics.density).let { scale -> dp2px(8 * scale) }
        }
        super.setMeasuredDimension(childrenBounds, widthSpec, heightSpec)
    }

    companion object {
        private const val PARENT_WIDTH = 375f

        private fun scaledPx(scale: Float, v: Int) = dp2px(v * scale)

        private fun scaledX(x: Int, offsetX: Float, scale: Float) = dp2px(x * scale + offsetX)
    }

    class LayoutParams(width: Int, height: Int) : RecyclerView.LayoutParams(width, height)
}
