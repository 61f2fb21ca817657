/*
 * Fills the whole view with a top-to-bottom linear gradient whose colors come from a
 * GradientStyle. createGradient feeds the style the RGB of the given color and builds the gradient
 * from the style's colors and positions. onSizeChanged rebuilds the shader for the new height, and
 * onDraw paints one rectangle over the full bounds with it. setGradientStyle only swaps the style;
 * it shows only once createGradient runs again.
 */
package com.base.common.widget.gradientView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.cheers.samer.R
import gradient.DefaultGradientStyle
import gradient.GradientStyle

class GradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    View(context, attrs, defStyleAttr, defStyleRes) {
    val paint = Paint()
    /**
     * createGradient writes red, green and blue into this object, so a style passed in through
     * setGradientStyle is changed in place.
     */
    private var colorStyle: GradientStyle = DefaultGradientStyle()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paint.shader = createGradient(
            h, resources.getColor(R.color.color_user_info_bg_default)
        )
    }

    fun createGradient(height: Int, color: Int): LinearGradient? {
        colorStyle.red = Color.red(color)
        colorStyle.green = Color.green(color)
        colorStyle.blue = Color.blue(color)
        // LinearGradient rejects a positions array whose length differs from colors, so a mismatch
        // returns null and the paint is left with no shader.
        if (colorStyle.colors().size != colorStyle.positions().size) return null
        // Runs from y = 0 to y = height at x = 0, so colors change only vertically, and CLAMP
        // repeats the end colors past either end.
        return LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            colorStyle.colors(),
            colorStyle.positions(),
            Shader.TileMode.CLAMP
        )
    }

    fun setGradientStyle(gradientStyle: GradientStyle) {
        this.colorStyle = gradientStyle
    }
}
