/*
 * Places a fixed set of ten slot rectangles with no scrolling: item i goes into slot i, and items
 * past the tenth get no view. onMeasure sets the height to the screen height, minus the status bar
 * when there is no navigation bar, minus 230dp for the title, input and banner. It rebuilds the
 * slots only when that height differs from lastHeight. The context must be an Activity, because
 * the status-bar lookup casts it.
 */
package com.model.room.widgets.layoutmanager

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.common.utils.ScreenUtils
import spacing.ItemSpacing
import systembar.NavigationBarUtils
import systembar.StatusBarUtils
import kotlin.math.min

/**
 * 前4个为桌边座位（上、右、下、左），后6个为顶部一排
 */
open class BalootMicLayoutManager(val context: Context) : RecyclerView.LayoutManager() {

    private val slotRects = mutableListOf<Rect>()

    /**
     * Starts at 0, so the first measure builds the slots, unless the computed height is itself 0,
     * in which case slotRects stays empty and nothing is laid out.
     */
    var lastHeight = 0

    override final fun canScrollHorizontally(): Boolean = false

    override final fun canScrollVertically(): Boolean = false

    /**
     * Auto-measure is off, so the size comes only from the onMeasure override below.
     */
    override final fun isAutoMeasureEnabled() = false

    override final fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        MicLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override final fun checkLayoutParams(lp: RecyclerView.LayoutParams?) = lp is MicLayoutParams

    override final fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams = generateDefaultLayoutParams()

    override final fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        super.onMeasure(recycler, state, widthSpec, heightSpec)
        val statusBarHeight = StatusBarUtils.getStatusBarHeight((context as Activity))
        val titleHeight = ScreenUtils.dpToPx(90f)
        val inputHeight = ScreenUtils.dpToPx(90f)
        val bannerHeight = ScreenUtils.dpToPx(50f)

        // Example with a 2400px screen, an 80px status bar, no navigation bar and density 3: 2400
        // - 80 - 270 - 270 - 150 = 1630.
        val height =
            (if (NavigationBarUtils.hasNavigationBar(context)) {
                ScreenUtils.screenHeight()
            } else {
                ScreenUtils.screenHeight() - statusBarHeight
            }) - titleHeight - inputHeight - bannerHeight

        if (lastHeight != height) {
            lastHeight = height

            slotRects.clear()

            // Example with a 1080px screen width at density 3: spotWidth = 180, micWidth = 180 *
            // 52 / 40 = 234, spotHeight = 42 + 234 = 276, centerX = 540, commonOffset = 156.
            val spotWidth = ScreenUtils.screenWidth() / 6
            val micWidth = spotWidth * 52 / 40
            val spotHeight = ScreenUtils.dpToPx(14f) + micWidth
            val centerX = ScreenUtils.screenWidth() / 2

            val commonOffset = ScreenUtils.dpToPx(52f)
            // Seats 1 and 3 are centred horizontally (x 423). Seat 2 starts commonOffset right of
            // centre (x 696), and seat 4 ends commonOffset left of centre (x 150).
            val upperX = centerX - micWidth / 2
            val lowerX = centerX + commonOffset
            val leftX = centerX - commonOffset - micWidth

            // Continuing the example with height 1630: selfTopY = 180 + 321 = 501, remaining =
            // 1129, tableMiddleY = 1065, verticalGap = (1129 - 552) / 2 = 288.
            val selfTopY = spotWidth + ScreenUtils.dpToPx(107f)
            val remaining = height - selfTopY
            val tableMiddleY = selfTopY + remaining / 2
            val verticalGap = (remaining - spotHeight * 2) / 2

            // 1
            slotRects.add(
                Rect().apply {
                    left = upperX
                    right = left + micWidth
                    // min caps how far seats 1 and 3 sit from the table middle at commonOffset. In
                    // the example this gives 1065 - 156 - 276 = 633 for seat 1 and 1065 + 156 =
                    // 1221 for seat 3. If space is short, verticalGap can go negative and pull
                    // them past the middle.
                    top = tableMiddleY - min(verticalGap, commonOffset) - spotHeight
                    bottom = top + spotHeight
                }
            )

            // 2
            slotRects.add(
                Rect().apply {
                    left = lowerX
                    right = left + micWidth
                    // Seats 2 and 4 are centred vertically on the table middle: 1065 - 138 = 927
                    // in the example.
                    top = tableMiddleY - spotHeight / 2
                    bottom = top + spotHeight
                }
            )

            // 3
            slotRects.add(
                Rect().apply {
                    left = upperX
                    right = left + micWidth
                    top = tableMiddleY + min(verticalGap, commonOffset)
                    bottom = top + spotHeight
                }
            )

            // 4
            slotRects.add(
                Rect().apply {
                    left = leftX
                    right = left + micWidth
                    top = tableMiddleY - spotHeight / 2
                    bottom = top + spotHeight
                }
            )

            for (i in 0 until 6) {
                slotRects.add(
                    Rect().apply {
                        top = 0
                        bottom = spotWidth
                        // i % 6 equals i here, so the row splits the screen width into sixths,
                        // 180px squares from y 0 in the example.
                        left = i % 6 * spotWidth
                        right = left + spotWidth
                    }
                )
            }
        }

        // The width is always the screen width, whatever widthSpec allows.
        setMeasuredDimension(ScreenUtils.screenWidth(), height)
    }

    override final fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {

        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        // Every pass scraps all attached views and re-adds them, so the views always match the
        // current slots and item count.
        detachAndScrapAttachedViews(recycler)

        slotRects.take(state.itemCount).forEachIndexed { index, rect ->
            val view = recycler.getViewForPosition(index)
            addView(view)
            val itemSpacing = ItemSpacing.value
            val widthSpec = View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY)
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(itemSpacing + widthSpec, View.MeasureSpec.EXACTLY))
            // The final bounds are exactly the slot rectangle, whatever size the child measured
            // to.
            layoutDecorated(view, rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    /**
     * checkLayoutParams accepts only this type, so any other params are replaced through
     * generateLayoutParams, and their incoming width and height are discarded.
     */
    class MicLayoutParams(width: Int, height: Int) : RecyclerView.LayoutParams(width, height)
}
