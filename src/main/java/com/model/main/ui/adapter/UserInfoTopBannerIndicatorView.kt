/*
 * Draws a banner page indicator as a row of rounded pills, with a wide white pill for the current
 * page and narrow translucent pills for the others. Each pill is separated by a gap equal to the
 * corner radius. The library's indicator config supplies the page count and current position.
 * onMeasure sizes the view to fit exactly one selected pill plus the rest, and onPageSelected
 * forces a redraw so the highlight moves.
 */
package com.model.main.ui.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet

import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import com.youth.banner.indicator.BaseIndicator

class UserInfoTopBannerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseIndicator(context, attrs, defStyle) {

    private val colorSelected = this.resources.getColor(R.color.color_FFFFFF)
    private val colorUnselected = this.resources.getColor(R.color.color_40white)

    private val rectF = RectF()
    private val cornerRadius = ScreenUtils.dpToPx(8f)

    private val selectedWidth = ScreenUtils.dpToPx(28f)
    private val unselectedWidth = ScreenUtils.dpToPx(8f)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val pageSize = config.indicatorSize
        // With no pages there is nothing to draw, and the loop below would not run anyway.
        if (pageSize == 0) return
        var width = 0f
        // Pills are placed left to right, with the x offset advanced by pill width plus gap. With
        // 3 pages and page 1 current, that gives 0–8, 16–44 and 52–60 dp.
        for (i in 0 until pageSize) {
            if (i == config.currentPosition) {
                mPaint.color = colorSelected
                rectF.set(width, 0f, width + selectedWidth, height.toFloat())
                width += selectedWidth + cornerRadius
                canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), mPaint)
            } else {
                mPaint.color = colorUnselected
                rectF.set(width, 0f, width + unselectedWidth, height.toFloat())
                width += unselectedWidth + cornerRadius
                canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), mPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is one selected pill plus (n−1) narrow pills and (n−1) gaps, so 3 pages gives
        // 28 + 2·8 + 2·8 = 60dp. This matches where draw ends its last pill.
        setMeasuredDimension(
            (cornerRadius * (config.indicatorSize - 1) + selectedWidth + unselectedWidth * (config.indicatorSize - 1)).toInt(),
            cornerRadius
        )
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The position is read from config only inside draw, so the view must be invalidated for a
        // page change to show.
        invalidate()
    }
}
