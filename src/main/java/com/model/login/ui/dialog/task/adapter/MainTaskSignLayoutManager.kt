/*
 * Places a RecyclerView's items at seven fixed rectangles instead of scrolling them. The init
 * block precomputes a calendar grid of three centred tiles above four, and onLayoutChildren
 * measures each child and lays it into the rectangle for its position. The rectangles are fixed at
 * construction from dimension resources. They are mirrored horizontally at layout time when the
 * configuration's layout direction is RTL.
 */
package com.model.login.ui.dialog.task.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cheers.samer.R

class MainTaskSignLayoutManager(val context: Context) : RecyclerView.LayoutManager() {
    /**
     * init fills this list once, in adapter-position order. It must stay declared above init so
     * that it exists when init appends to it. Its size, seven, caps how many items can ever be
     * shown.
     */
    val rects = arrayListOf<Rect>()

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return SignLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Ignores the passed params and returns a fresh SignLayoutParams, which is the only type
     * checkLayoutParams accepts.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return generateDefaultLayoutParams()
    }

    /**
     * With auto-measure on, RecyclerView runs onLayoutChildren during its own measure pass and
     * sizes itself to the child bounds placed there.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        return lp is SignLayoutParams
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With no items, every child view is removed and returned to the recycler. Otherwise all
        // attached views are scrapped first, so the loop below can fetch them back by position.
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
        } else {
            detachAndScrapAttachedViews(recycler)
            val myWidth = width

            // take limits the loop to the smaller of seven and itemCount. With 5 items only rects
            // 0 to 4 are used, and items past the seventh are never laid out.
            for ((index, rect) in rects.take(state.itemCount).withIndex()) {
                val view = recycler.getViewForPosition(index)
                addView(view)
                // In RTL each rect is mirrored across the RecyclerView's current width into a new
                // Rect, so the stored rect stays unchanged. For example, width 327 and rect 7..78
                // give 249..320.
                val finalRect = if (context.resources.configuration.layoutDirection ==
                    View.LAYOUT_DIRECTION_RTL
                ) {
                    Rect(
                        myWidth - rect.right,
                        rect.top,
                        myWidth - rect.left,
                        rect.bottom
                    )
                } else {
                    rect
                }
                // Both specs are EXACTLY, so each child takes the rect's size whatever its own
                // layout params ask for.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(finalRect.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(finalRect.height(), View.MeasureSpec.EXACTLY),
                )
                // The rect bounds include any item decoration insets, so the child itself sits
                // inset inside them.
                layoutDecorated(view, finalRect.left, finalRect.top, finalRect.right, finalRect.bottom)
            }
        }
    }

    class SignLayoutParams(width: Int, height: Int) : RecyclerView.LayoutParams(width, height)

    /**
     * Dimensions are read as pixels and truncated with toInt(). For example, with bannerWidth 327,
     * jin 5, space 7 and height 81, width = (322 - 35) / 4 = 71 and firstLeft = (284 + 35 - 227) /
     * 2 = 46. Row one then spans 46..117, 124..195 and 202..273 at top 0, and row two spans 7..78
     * through 241..312 at top 88.
     */
    init {
        val bannerWidth = context.resources.getDimension(R.dimen.dp_327)
        val jin = context.resources.getDimension(R.dimen.dp_5)
        val space = context.resources.getDimension(R.dimen.dp_7)
        val height = context.resources.getDimension(R.dimen.dp_81)
        // 每个矩形的宽度: 一行放四个矩形和五个间距
        val width = ((bannerWidth - jin).toInt() - space.toInt() * 5)/4
        //矩形的高度
        val heightSpec = height.toInt()

        // 第一行三个矩形居中: 左侧空白为一行四个矩形及五个间距的总宽度减去三个矩形及两个间距后的一半
        val firstLeft =( 4*width + 5*space.toInt() - (width * 3 + 2*space.toInt()))/2

        //定义日历中第一个矩形位置大小
        val calendar1Rect = Rect()
        calendar1Rect.left = firstLeft
        calendar1Rect.right = calendar1Rect.left + width
        calendar1Rect.top = 0
        calendar1Rect.bottom = calendar1Rect.top + heightSpec
        rects.add(calendar1Rect)

        //定义日历中第二个矩形位置大小
        val calendar2Rect = Rect()
        calendar2Rect.left = calendar1Rect.right + space.toInt()
        calendar2Rect.right = calendar2Rect.left + width
        calendar2Rect.top = 0
        calendar2Rect.bottom = calendar2Rect.top + heightSpec
        rects.add(calendar2Rect)

        //定义日历中第三个矩形位置大小
        val calendar3Rect = Rect()
        calendar3Rect.left = calendar2Rect.right + space.toInt()
        calendar3Rect.right = calendar3Rect.left + width
        calendar3Rect.top = 0
        calendar3Rect.bottom = calendar3Rect.top + heightSpec
        rects.add(calendar3Rect)
        //第二行

        //定义日历中第四个矩形位置大小
        val calendar4Rect = Rect()
        /**
         * The second row starts one space from the left edge instead of being centred. All four of
         * its tiles share a top one space below the first row's bottom.
         */
        calendar4Rect.left = space.toInt()
        calendar4Rect.right = calendar4Rect.left + width
        calendar4Rect.top = calendar1Rect.bottom + space.toInt()
        calendar4Rect.bottom = calendar4Rect.top + heightSpec
        rects.add(calendar4Rect)

        //定义日历中第5个矩形位置大小
        val calendar5Rect = Rect()
        calendar5Rect.left = calendar4Rect.right + space.toInt()
        calendar5Rect.right = calendar5Rect.left + width
        calendar5Rect.top = calendar1Rect.bottom + space.toInt()
        calendar5Rect.bottom = calendar5Rect.top + heightSpec
        rects.add(calendar5Rect)

        //定义日历中第6个矩形位置大小
        val calendar6Rect = Rect()
        calendar6Rect.left = calendar5Rect.right + space.toInt()
        calendar6Rect.right = calendar6Rect.left + width
        calendar6Rect.top = calendar1Rect.bottom + space.toInt()
        calendar6Rect.bottom = calendar6Rect.top + heightSpec
        rects.add(calendar6Rect)

        //定义日历中第7个矩形位置大小
        val calendar7Rect = Rect()
        calendar7Rect.left = calendar6Rect.right + space.toInt()
        calendar7Rect.right = calendar7Rect.left + width
        calendar7Rect.top = calendar1Rect.bottom + space.toInt()
        calendar7Rect.bottom = calendar7Rect.top + heightSpec
        rects.add(calendar7Rect)
    }
}
