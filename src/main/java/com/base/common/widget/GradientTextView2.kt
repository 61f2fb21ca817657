/*
 * TextView that paints its text with a linear gradient once it has at least two colors. The
 * colors, the angle and the show flag are stored by the setters, and onSizeChanged turns them into
 * a LinearGradient shader on the text paint. setShowGradient re-runs that step after layout, so
 * toggling works without a size change.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class GradientTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes) {
    // 装载渐变色的list
    private val colors: ArrayList<Int> = ArrayList<Int>()

    //    渐变色的方向
    private var colorAngle = 0

    //    是否展示;
    private var showGradient = true

    init {
        this.typeface = Typeface.DEFAULT_BOLD
        setSingleLine()
    }


    /**
     * 用来装载渐变色的元素[gradientTextColorList]
     */
    fun setGradientTextColor(gradientTextColorList: kotlin.collections.List<String>) {
        for (item in gradientTextColorList) {
            // Colors are appended, not replaced, so repeated calls make the gradient longer;
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            colors.add(Color.parseColor(item))
        }
    }

    /**
     * 渐变方向
     */
    fun setColorAngle(colorAngle: Int) {
        // The angle is only stored and takes effect on the next onSizeChanged, which this setter
        // does not trigger.
        this.colorAngle = colorAngle
    }


    /**
     * 是否展示渐变
     */
    fun setShowGradient(show: Boolean) {
        showGradient = show
        // Rebuilds or clears the shader through onSizeChanged once laid out, then redraws.
        if (isLaidOut) {
            onSizeChanged(width, height, width, height)
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 长宽(x,y坐标) 控制x,y是横向和纵向的位移;
        if (!showGradient || colors.size < 2) {
            paint.shader = null
            return
        }
        val endX: Float
        val endY: Float
        val shaderColors = colors.toIntArray()
        //从左到右
        if (colorAngle == 1) {
            endY = 0F
            endX = width.toFloat()
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                // In right-to-left layouts only the copied array is reversed, so the first color
                // sits on the start side and colors itself is unchanged.
                shaderColors.reverse()
            }
        } else { //从上到下
            endX = 0F
            endY = height.toFloat()
        }
        val linearGradient = LinearGradient(
            0F,
            0F,
            endX,
            endY,
            shaderColors,
            null,
            Shader.TileMode.CLAMP
        )
        paint.shader = linearGradient
    }
}
