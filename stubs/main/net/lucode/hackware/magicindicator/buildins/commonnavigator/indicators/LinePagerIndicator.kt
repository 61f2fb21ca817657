/*
 * Keeps the line as a rectangle moved between the given title boxes on each onPageScrolled call
 * and draws it in onDraw. Until a scroll arrives with bounds, the line has no width, so nothing is
 * drawn.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/**
 * Stand-in for MagicIndicator's line indicator, written from the app's calls: a rounded line at the
 * bottom of the titles that follows the swipe. [MODE_MATCH_EDGE] and [MODE_WRAP_CONTENT] span the title,
 * [MODE_EXACTLY] is [setLineWidth] wide and centred; [setColors] gives one colour
 * per page, blended while moving.
 */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }

    var mode = MODE_MATCH_EDGE
    private var lineHeight = 0f
    private var lineWidth = 0f
    private var roundRadius = 0f
    private var yOffset = 0f
    private var colors: List<Int> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()
    private val evaluator = ArgbEvaluator()
    private var titleBounds: List<Rect> = emptyList()

    init {
        lineHeight = 3 * resources.displayMetrics.density
        lineWidth = 10 * resources.displayMetrics.density
    }

    fun setLineHeight(value: Number) { lineHeight = value.toFloat(); invalidate() }

    fun setLineWidth(value: Number) { lineWidth = value.toFloat(); invalidate() }

    fun setRoundRadius(value: Number) { roundRadius = value.toFloat(); invalidate() }

    fun setYOffset(value: Number) { yOffset = value.toFloat(); invalidate() }

    fun setColors(vararg colors: Int) { this.colors = colors.toList(); invalidate() }

    override fun onPositionDataProvide(titleBounds: List<Rect>) {
        this.titleBounds = titleBounds
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (titleBounds.isEmpty()) return
        val current = titleBounds[position.coerceIn(0, titleBounds.size - 1)]
        val next = titleBounds[(position + 1).coerceIn(0, titleBounds.size - 1)]
        val (l1, r1) = span(current)
        val (l2, r2) = span(next)
        line.left = l1 + (l2 - l1) * positionOffset
        line.right = r1 + (r2 - r1) * positionOffset
        line.bottom = height - yOffset
        line.top = line.bottom - lineHeight
        if (colors.isNotEmpty()) {
            val c1 = colors[position.coerceAtLeast(0) % colors.size]
            val c2 = colors[(position + 1).coerceAtLeast(0) % colors.size]
            paint.color = evaluator.evaluate(positionOffset, c1, c2) as Int
        }
        invalidate()
    }

    /**
     * MODE_WRAP_CONTENT falls to the else branch here, so the line spans the title's whole bounds
     * just as in MODE_MATCH_EDGE. In MagicIndicator, wrap-content spans only the text's content
     * box.
     */
    private fun span(bounds: Rect): Pair<Float, Float> = when (mode) {
        MODE_EXACTLY -> (bounds.exactCenterX() - lineWidth / 2) to (bounds.exactCenterX() + lineWidth / 2)
        else -> bounds.left.toFloat() to bounds.right.toFloat()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (line.width() > 0) canvas.drawRoundRect(line, roundRadius, roundRadius, paint)
    }
}
