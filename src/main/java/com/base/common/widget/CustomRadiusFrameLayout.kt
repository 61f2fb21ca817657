/*
 * Clips this FrameLayout's drawing to a rounded rectangle. Its four corner radii are read once
 * from XML attributes in init, which also enables onDraw. onDraw rebuilds the path for the current
 * size and clips the canvas with it before drawing.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cheers.samer.R

/**
 * @Description:任意角自定义FrameLayout —— 实现圆角布局.
 */
class CustomRadiusFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs) {
    private val path = Path()
    private val rectF = RectF()

    /**
     * Any non-zero value here overrides the four per-corner attributes; 0 means each corner is
     * read on its own.
     */
    private val cornerRadius: Float // 统一圆角值
    private val topLeftRadius: Float // 左上角圆角值
    private val topRightRadius: Float // 右上角圆角值
    private val bottomRightRadius: Float // 右下角圆角值
    private val bottomLeftRadius: Float // 左下角圆角值

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomRadiusFrameLayout)
        cornerRadius = typedArray.getDimension(
            R.styleable.CustomRadiusFrameLayout_cornerRadius, 0f
        ) // 统一圆角值
        if (cornerRadius == 0f) {
            // 分别设置四个角的圆角值
            topLeftRadius =
                typedArray.getDimension(R.styleable.CustomRadiusFrameLayout_topLeftRadius, 0f)
            topRightRadius =
                typedArray.getDimension(R.styleable.CustomRadiusFrameLayout_topRightRadius, 0f)
            bottomLeftRadius = typedArray.getDimension(
                R.styleable.CustomRadiusFrameLayout_bottomLeftRadius, 0f
            )
            bottomRightRadius = typedArray.getDimension(
                R.styleable.CustomRadiusFrameLayout_bottomRightRadius, 0f
            )
        } else {
            // 设置所有角的圆角值为同一个值
            topLeftRadius = cornerRadius
            topRightRadius = cornerRadius
            bottomLeftRadius = cornerRadius
            bottomRightRadius = cornerRadius
        }

        // Recycled once all values are read, since the fields keep only the floats.
        typedArray.recycle()
        // A ViewGroup without a background skips onDraw, and with it the clip.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // Path.addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
        // value appears twice to give circular corners.
        val radii = floatArrayOf(
            topLeftRadius,
            topLeftRadius,  // 左上角
            topRightRadius,
            topRightRadius,  // 右上角
            bottomRightRadius,
            bottomRightRadius,  // 右下角
            bottomLeftRadius,
            bottomLeftRadius // 左下角
        )

        // Rebuilt on every draw from the current width and height, so size changes need no extra
        // handling. reset clears the previous shape, otherwise rounded rects would pile up in the
        // path.
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rectF, radii, Path.Direction.CW)
        // The clip is set before super.onDraw, so what that call and the children draw after it
        // is cut to the rounded shape.
        canvas.clipPath(path)

        super.onDraw(canvas)
    }
}
