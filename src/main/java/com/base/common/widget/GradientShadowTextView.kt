/*
 * Draws single-line text with an optional drop shadow and a linear gradient fill, both set from
 * gsv_ XML attributes. The showGradient setter builds the gradient from the first three stored
 * colors. It runs across the width when orientation is 1 and down the height otherwise.
 * onSizeChanged re-runs the setter so the gradient follows the view size. When the shadow is on,
 * onDraw draws the text twice: a shadow pass without the shader, then the gradient pass.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.base.common.R

class GradientShadowTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : TextView(context, attrs, defStyle, defStyleRes) {
    /**
     * Shader cached for onDraw. It is assigned only when the setter builds a gradient, so it stays
     * null until then and keeps its old value when the setter clears the paint.
     */
    private var gradient: LinearGradient? = null
    private val colors = mutableListOf<Int>()

    var showShadow = false
    private var orientation = 0
    private var shadowRadius = 0f
    private var shadowDx = 0f
    private var shadowDy = 0f
    private var shadowColor = Color.TRANSPARENT

    var showGradient = true
        set(value) {
            field = value
            val usedColor = colors.take(3).toMutableList()
            if (field && usedColor.size >= 2) {
                val x1: Float
                val y1: Float
                if (orientation == 1) { // horizontal
                    x1 = width.toFloat()
                    y1 = 0F
                    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        // In RTL the color order is reversed instead of the coordinates, so the
                        // first color lands at the right, start-side edge.
                        usedColor.reverse()
                    }
                } else {
                    x1 = 0F
                    y1 = height.toFloat()
                }
                gradient = LinearGradient(
                    0F, 0F, x1, y1, usedColor.toIntArray(), null, Shader.TileMode.CLAMP
                )
                paint.shader = gradient
            } else {
                paint.shader = null
            }
        }

    init {
        showShadow = true
        attrs?.let {
            val a = context.obtainStyledAttributes(
                it,
                R.styleable.GradientShadowTextView,
                defStyle,
                0
            )
            val start = a.getColor(R.styleable.GradientShadowTextView_gsv_colorStart, Color.WHITE)
            val center = a.getColor(R.styleable.GradientShadowTextView_gsv_colorCenter, Color.WHITE)
            val end = a.getColor(R.styleable.GradientShadowTextView_gsv_colorEnd, Color.WHITE)
            orientation = a.getInt(R.styleable.GradientShadowTextView_gsv_orientation, 0)
            shadowRadius = a.getFloat(R.styleable.GradientShadowTextView_gsv_shadowRadius, 0f)
            shadowDx = a.getFloat(R.styleable.GradientShadowTextView_gsv_shadowDx, 0f)
            shadowDy = a.getFloat(R.styleable.GradientShadowTextView_gsv_shadowDy, 0f)
            shadowColor = a.getColor(R.styleable.GradientShadowTextView_gsv_shadowColor, 0)
            // The shadow is on only when a positive radius is given, which overrides the true set
            // above. Without attrs it stays true with a zero radius.
            showShadow = shadowRadius > 0f
            a.recycle()
            colors.clear()
            // White doubles as the unset marker, so an explicit white stop is dropped. For
            // example, setting only gsv_colorEnd gives that color plus one transparent pad.
            if (start != Color.WHITE) {
                colors.add(start)
            }
            if (center != Color.WHITE) {
                colors.add(center)
            }
            if (end != Color.WHITE) {
                colors.add(end)
            }
            val needMore = 2 - this.colors.size
            for (i in 0 until needMore) {
                this.colors.add(Color.parseColor("#00000000"))
            }
        }
        setSingleLine()
    }

    override fun onDraw(canvas: Canvas) {
        if (showShadow) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
            // The shadow pass is drawn without the shader. The shadow layer is then cleared so the
            // gradient pass drawn on top has none.
            paint.shader = null
            super.onDraw(canvas)
            paint.clearShadowLayer()
        }
        paint.shader = if (this.showGradient) {
            gradient
        } else {
            null
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        showGradient = showGradient
    }
}
