/*
 * A BlurView whose drawing is clipped to a rectangle with four separately set corner radii, read
 * from the blur_view_3 attributes with 0 as the default. onSizeChanged rebuilds the clip path for
 * each new size, and draw applies it around the normal blur drawing.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.cheers.samer.R
import eightbitlab.com.blurview.BlurView

class BlurDifferentRadiusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlurView(context, attrs, defStyleAttr) {
    private val path: Path = Path()
    private val rect: RectF = RectF()
    private val topLeftRadius: Float
    private val topRightRadius: Float
    private val bottomLeftRadius: Float
    private val bottomRightRadius: Float

    init {
        context.obtainStyledAttributes(attrs, R.styleable.blur_view_3).apply {
            topLeftRadius = getDimension(R.styleable.blur_view_3_blurTopRadiusLeft, 0f)
            topRightRadius = getDimension(R.styleable.blur_view_3_blurTopRadiusRight, 0f)
            bottomLeftRadius = getDimension(R.styleable.blur_view_3_blurBottomRadiusLeft, 0f)
            bottomRightRadius = getDimension(R.styleable.blur_view_3_blurBottomRadiusRight, 0f)
            recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        // Saving and restoring keeps the clip from reaching later drawing on the shared canvas.
        // Before the first size change the path is empty, so nothing is shown.
        canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()
        // Left and top stay 0, so the rect spans the whole view.
        rect.right = w.toFloat()
        rect.bottom = h.toFloat()
        // Radii go in x,y pairs clockwise from top-left. With top-left set to 16 px and the others
        // at 0, a 200 by 80 view rounds only its top-left corner, by 16 px.
        path.addRoundRect(
            rect, floatArrayOf(
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
            ), Path.Direction.CW
        )
    }
}
