/*
 * Gives GradientMarqueeTextView a top-to-bottom gradient. init collects up to three XML colors and
 * turns the gradient on only when at least two were set. createGradient then returns a vertical
 * LinearGradient over the view's height instead of one across the width.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import com.cheers.samer.R

class VerticalGradientMarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GradientMarqueeTextView(context, attrs, defStyleAttr, defStyleRes) {

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.VerticalGradientMarqueeTextView, defStyleAttr, 0)

            // Colors are added in the order 3, 1, 2, so gradientColor3 becomes the top color when
            // present; e.g. with only 1 and 2 set, 1 is at the top and 2 at the bottom.
            val colorList = mutableListOf<Int>()
            if (typedArray.hasValue(R.styleable.VerticalGradientMarqueeTextView_gradientColor3)) {
                colorList.add(typedArray.getColor(
                    R.styleable.VerticalGradientMarqueeTextView_gradientColor3,
                    Color.WHITE
                ))
            }
            if (typedArray.hasValue(R.styleable.VerticalGradientMarqueeTextView_gradientColor1)) {
                colorList.add(typedArray.getColor(
                    R.styleable.VerticalGradientMarqueeTextView_gradientColor1,
                    Color.WHITE
                ))
            }
            if (typedArray.hasValue(R.styleable.VerticalGradientMarqueeTextView_gradientColor2)) {
                colorList.add(typedArray.getColor(
                    R.styleable.VerticalGradientMarqueeTextView_gradientColor2,
                    Color.WHITE
                ))
            }
            typedArray.recycle()

            if (colorList.size >= 2) {
                setGradientColorInt(colorList)
                showGradient = true
            }
        }
    }

    /**
     * 重写渐变创建方法，实现上下渐变
     */
    override fun createGradient(widthPx: Float, stops: IntArray, flag: Boolean): LinearGradient {
        // The gradient runs from y 0 to the current height with evenly spaced stops, since
        // positions are null, and CLAMP extends the edge colors beyond that range.
        return LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            stops, null, Shader.TileMode.CLAMP
        )
    }
}
