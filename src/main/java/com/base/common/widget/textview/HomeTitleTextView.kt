/*
 * Text view that, with showGradient on, draws bold text filled with a horizontal two-color
 * gradient across its width plus a faint glow, and otherwise draws bold text in a flat translucent
 * color with no shadow. The shader is cached and rebuilt lazily after each size change.
 */
package com.base.common.widget.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HomeTitleTextView : AppCompatTextView {

    private val gradientColors = intArrayOf(
        Color.parseColor("#9610FF"),
        Color.parseColor("#FB45FF")
    )
    /**
     * The setter invalidates so the next onDraw switches style.
     */
    var showGradient: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    private var gradient: LinearGradient? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Dropping the cached shader makes the next gradient draw rebuild it for the new width w.
        gradient = null
    }

    override fun onDraw(canvas: Canvas) {
        // 设置paint的shader
        if (showGradient) {
            // Built from the width at this draw, then reused until the view size changes.
            if (gradient == null) {
                gradient = LinearGradient(
                    0f,
                    0f,
                    width.toFloat(),
                    0f,
                    gradientColors,
                    null,
                    Shader.TileMode.CLAMP
                )
            }
            // Set on the text paint before super.onDraw so the glyphs are filled through the
            // gradient; CLAMP holds the end colors outside 0..width.
            paint.shader = gradient
            setTypeface(typeface, Typeface.BOLD)
            setShadowLayer(2f, 0f, 0f, Color.parseColor("#33F145FE"))
        } else {
            paint.color = Color.parseColor("#336F0ABF")
            paint.shader = null
            setTypeface(typeface, Typeface.BOLD) // 设置字体粗细
            setShadowLayer(0f, 0f, 0f, 0) // 设置字体外发光
        }

        super.onDraw(canvas)
    }

}
