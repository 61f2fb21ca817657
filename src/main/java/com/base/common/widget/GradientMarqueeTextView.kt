/*
 * A single-line, endlessly repeating marquee TextView that can fill its text with a horizontal
 * linear gradient. setGradientColor or setGradientColorInt store the colors and pad the list to at
 * least two entries. Setting showGradient then builds the shader from the first three colors,
 * spread over the measured text width and mirrored for right-to-left layouts. onSizeChanged
 * re-runs that setter so the gradient is rebuilt after size changes.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils

open class GradientMarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes) {


    /**
     * Gradient stops. After either setter it holds two or three colors, padded with transparent
     * when fewer than two are given.
     */
    private val colors = mutableListOf<Int>()

    var showGradient: Boolean = false
        set(value) {
            // Text direction and gravity follow the layout direction again on every assignment,
            // before the shader is built.
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                textDirection = TEXT_DIRECTION_RTL
                gravity = Gravity.END
            } else {
                textDirection = TEXT_DIRECTION_LTR
                gravity = Gravity.START
            }
            field = value
            // The gradient spans the measured width of the text, not of the view. Empty text
            // measures 0, so the shader is cleared.
            val textViewWidth = this.paint.measureText(this.text.toString())
            if (field && colors.isNotEmpty() && textViewWidth > 0) {
                val useColors = colors.take(3).toMutableList()
                val isRTL = layoutDirection == View.LAYOUT_DIRECTION_RTL
                LogUtils.dTag("GradientMarqueeTextView", layoutDirection, textDirection, gravity)
                paint.shader = createGradient(textViewWidth, useColors.toIntArray(), isRTL)
            } else {

                paint.shader = null
            }
            // A TextView marquee scrolls only while selected, so every assignment sets the view
            // selected.
            isSelected = true

        }

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        typeface = Typeface.DEFAULT_BOLD
        marqueeRepeatLimit = -1
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            textDirection = TEXT_DIRECTION_RTL
            gravity = Gravity.END
        } else {
            textDirection = TEXT_DIRECTION_LTR
            gravity = Gravity.START

        }
        val textViewWidth = this.paint.measureText(this.text.toString())
        if (this.showGradient && textViewWidth > 0) {
            // 当布局尺寸改变时，触发 showGradient 的 set 方法，确保渐变被重新计算
            this.showGradient = true
        }
    }

    protected open fun createGradient(width: Float, colorArray: IntArray, isRTL: Boolean): LinearGradient {
        return if (isRTL) {
            // 如果是 RTL，从右向左绘制
            LinearGradient(width, 0f, 0f, 0f, colorArray, null, Shader.TileMode.CLAMP)
        } else {
            // 如果是 LTR，从左向右绘制
            LinearGradient(0f, 0f, width, 0f, colorArray, null, Shader.TileMode.CLAMP)
        }
    }

    fun setGradientColor(colors: List<String>) {
        this.colors.clear()

        val start = colors.getOrNull(0)
        val center = colors.getOrNull(1)
        val end = colors.getOrNull(2)

        // Color.parseColor throws IllegalArgumentException on an unparseable string, and by then
        // the list has already been cleared.
        if (start != null) this.colors.add(Color.parseColor(start))
        if (center != null) this.colors.add(Color.parseColor(center))
        if (end != null) this.colors.add(Color.parseColor(end))

        // Example: one color given makes needMore = 1, so one transparent stop is added. Three
        // colors make it -1, and the loop adds nothing.
        val needMore = 2 - this.colors.size
        for (i in 0 until needMore) {
            this.colors.add(Color.parseColor("#00000000"))
        }

    }

    fun setGradientColorInt(colors: List<Int>) {
        this.colors.clear()
        this.colors.addAll(colors.take(3))
        val needMore = 2 - this.colors.size
        for (i in 0 until needMore) {
            this.colors.add(Color.parseColor("#00000000"))
        }

    }
}
