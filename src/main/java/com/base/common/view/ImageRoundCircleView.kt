/*
 * An ImageView that clips its drawing to a centered circle or a rounded rectangle, set from XML
 * attributes or the circle and radius properties. Each setter acts only on a real change and calls
 * updateOutline. updateOutline turns clipping on only when a shape applies and asks for the
 * outline again. The outline provider computes the shape from the current size, and onSizeChanged
 * re-requests it after layout.
 */
package com.base.common.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min
import com.cheers.samer.R.styleable as Styleable

open class ImageRoundCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var circle = false
        set(value) {
            if (field == value) return
            field = value
            updateOutline()
        }

    var radius = 0f
        set(value) {
            // Infinite, NaN or negative values become 0f. For example, -4f gives 0f, which turns
            // off rounding unless circle is set.
            val r = if (value.isInfinite() || value.isNaN()) 0f else if (value < 0) 0f else value
            if (field == r) return
            field = r
            updateOutline()
        }

    private fun updateOutline() {
        // With circle false and radius 0, clipping is off and the view draws as a plain rectangle.
        clipToOutline = circle || radius > 0
        invalidateOutline()
    }

    init {
        // Values are read by index 0 and 1, so the order of entries in the ImageRoundCircleView
        // styleable decides which becomes circle and which radius.
        val ta = context.obtainStyledAttributes(attrs, Styleable.ImageRoundCircleView, defStyleAttr, 0)
        try {
            // These setters call updateOutline before outlineProvider is assigned, which is why
            // updateOutline runs again at the end of init.
            circle = ta.getBoolean(0, false)
            radius = ta.getDimension(1, 0F)
        } finally {
            ta.recycle()
        }
        outlineProvider = object : ViewOutlineProvider() {

            override fun getOutline(view: View, outline: Outline) {
                // For a 200×100 view, diameter is 100. A circle gives left 50 and top 0, an oval
                // from 50 to 150 across and 0 to 100 down. A radius of 80 is capped to 50.
                val diameter = min(view.width, view.height)
                // Before layout, width or height is 0, so the outline is empty.
                if (diameter <= 0) {
                    outline.setEmpty()
                    return
                }

                if (circle) { // circle
                    val left = (view.width - diameter) / 2
                    val top = (view.height - diameter) / 2
                    outline.setOval(left, top, left + diameter, top + diameter)
                } else { // round rect
                    // radius is capped at min(width, height) / 2
                    outline.setRoundRect(0, 0, view.width, view.height, if (radius > diameter / 2f) diameter / 2f else radius)
                }
            }
        }
        updateOutline()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The outline depends on width and height, so it is recomputed for the new size.
        invalidateOutline()
    }
}
