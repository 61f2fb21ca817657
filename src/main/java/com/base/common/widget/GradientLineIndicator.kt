package com.base.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/**
 * Tab indicator: a rounded line under the selected title that follows the swipe, filled with a
 * gradient from the start to the end colour. [mode] 2 gives a line [setLineWidth] wide centred
 * under the title; other modes span the title.
 */
class GradientLineIndicator(context: Context) : View(context), IPagerIndicator {

    var mode = 0
    private var startColor = 0
    private var endColor = 0
    private var lineHeight = 0f
    private var lineWidth = 0f
    private var roundRadius = 0f
    private var yOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()
    private var titleBounds: List<Rect> = emptyList()

    fun setStartColor(color: Int) { startColor = color; invalidate() }

    fun setEndColor(color: Int) { endColor = color; invalidate() }

    fun setLineHeight(value: Int) { lineHeight = value.toFloat(); invalidate() }

    fun setLineWidth(value: Int) { lineWidth = value.toFloat(); invalidate() }

    fun setRoundRadius(value: Int) { roundRadius = value.toFloat(); invalidate() }

    fun setYOffset(value: Int) { yOffset = value.toFloat(); invalidate() }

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
        paint.shader = LinearGradient(line.left, 0f, line.right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        invalidate()
    }

    private fun span(bounds: Rect): Pair<Float, Float> =
        if (mode == 2) (bounds.exactCenterX() - lineWidth / 2) to (bounds.exactCenterX() + lineWidth / 2)
        else bounds.left.toFloat() to bounds.right.toFloat()

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (line.width() > 0) canvas.drawRoundRect(line, roundRadius, roundRadius, paint)
    }
}
