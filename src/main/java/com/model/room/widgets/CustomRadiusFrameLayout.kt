/*
 * Clips its content to a rounded rectangle whose corner radii come from XML attributes. The radii
 * are fixed in init. onDraw rebuilds the clip path from the current width and height on every
 * draw, so the outline follows size changes.
 */
package com.model.room.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cheers.samer.R

class CustomRadiusFrameLayout @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val path = Path()
    private val rect = RectF()
    private val radius: Float
    private val topLeftRadius: Float
    private val topRightRadius: Float
    private val bottomRightRadius: Float
    private val bottomLeftRadius: Float

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomRadiusFrameLayout
        )
        radius = typedArray.getDimension(R.styleable.CustomRadiusFrameLayout_cornerRadius, 0f)
        // A non-zero cornerRadius overrides the four per-corner attributes. For example,
        // cornerRadius 8px gives every corner 8px, while cornerRadius 0 with topLeftRadius 12px
        // rounds only the top-left corner.
        if (radius == 0f) {
            topLeftRadius = typedArray.getDimension(R.styleable.CustomRadiusFrameLayout_topLeftRadius, 0f)
            topRightRadius = typedArray.getDimension(R.styleable.CustomRadiusFrameLayout_topRightRadius, 0f)
            bottomLeftRadius = typedArray.getDimension(R.styleable.CustomRadiusFrameLayout_bottomLeftRadius, 0f)
            bottomRightRadius = typedArray.getDimension(R.styleable.CustomRadiusFrameLayout_bottomRightRadius, 0f)
        } else {
            topLeftRadius = radius
            topRightRadius = radius
            bottomRightRadius = radius
            bottomLeftRadius = radius
        }
        typedArray.recycle()
        // A ViewGroup without a background skips onDraw, and with it the clip.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // Path takes eight values, an x and a y radius for each corner, clockwise from the
        // top-left. Each pair repeats one radius, so every corner is circular.
        val cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW)
        // The clip is set before super.onDraw, so this view's own onDraw output is cut to the
        // rounded shape.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

}
