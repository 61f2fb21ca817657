/*
 * Single-line TextView whose text is filled with a linear gradient built from up to three gtv_ XML
 * colors. The showGradient setter lays the gradient across the width when orientation is 1, with
 * colors reversed in right-to-left layouts, and down the height otherwise. onSizeChanged
 * re-assigns the setter so the shader is rebuilt at the new size.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.base.common.R

class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : TextView(context, attrs, defStyle, defStyleRes) {

    private val colors = mutableListOf<Int>()
    private var orientation = 0

    var showGradient = true
        set(value) {
            field = value
            val colorsTorender = colors.take(3).toMutableList()
            // Nothing pads the list, so setting fewer than two gtv_ colors leaves the text without
            // a shader.
            if (field && colorsTorender.size >= 2) {
                val x1: Float
                val y1: Float
                if (orientation == 1) { // horizontal
                    x1 = width.toFloat()
                    y1 = 0F
                    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        colorsTorender.reverse()
                    }
                } else {
                    x1 = 0F
                    y1 = height.toFloat()
                }
                paint.shader = LinearGradient(
                    0F,
                    0F,
                    x1,
                    y1,
                    colorsTorender.toIntArray(),
                    null,
                    Shader.TileMode.CLAMP
                )
            } else {
                paint.shader = null
            }
        }

    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(
                it, R.styleable.GradientTextView, defStyle, 0
            )
            orientation = a.getInt(R.styleable.GradientTextView_gtv_orientation, 0)
            colors.clear()
            // hasValue keeps unset colors out of the list, so an explicit white stop is kept,
            // unlike the white check in GradientShadowTextView.
            if (a.hasValue(R.styleable.GradientTextView_gtv_colorStart)) {
                colors.add(a.getColor(R.styleable.GradientTextView_gtv_colorStart, Color.WHITE))
            }
            if (a.hasValue(R.styleable.GradientTextView_gtv_colorCenter)) {
                colors.add(a.getColor(R.styleable.GradientTextView_gtv_colorCenter, Color.WHITE))
            }
            if (a.hasValue(R.styleable.GradientTextView_gtv_colorEnd)) {
                colors.add(a.getColor(R.styleable.GradientTextView_gtv_colorEnd, Color.WHITE))
            }
            a.recycle()
        }
        maxLines = 1
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The self-assignment only runs the setter again with the current flag.
        showGradient = showGradient
    }
}
