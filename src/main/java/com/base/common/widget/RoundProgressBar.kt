/*
 * Clips the progress bar's own drawing to a rounded rectangle whose corner radius is half the view
 * height, which gives it round ends. onSizeChanged sets the bounds and radius, and onDraw uses
 * them.
 */
package com.base.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar

class RoundProgressBar @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0): ProgressBar(context, attrs, defStyleAttr, defStyleRes) {

    private val rect = RectF()

    private var radius = 0F

    private val path = Path()

    override fun onDraw(canvas: Canvas) {

        // save and restore keep the clip limited to this draw call.
        canvas.save()

        with(path) {
            // The path is reset each time so that shapes do not pile up between frames.
            reset()
            addRoundRect(rect, radius, radius, Path.Direction.CW)
        }

        canvas.clipPath(path)

        super.onDraw(canvas)

        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {

        super.onSizeChanged(w, h, oldw, oldh)

        rect.set(0F, 0F, w.toFloat(), h.toFloat())

        // With a height of 8px the radius is 4, so each end is a half circle.
        radius = rect.bottom / 2
    }
}
