/*
 * Draws the text as usual, but when the view is selected it paints the first laid-out line with a
 * horizontal gradient that spans exactly that line's left-to-right extent.
 */
package com.model.me.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ShopSkuTextView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
)  : AppCompatTextView(context, attrs){

    private var cachedLeft = 0f
    private var cachedRight = 0f
    private var gradient: LinearGradient? = null

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout

        // When selected, paint the first line's text with a horizontal gradient
        if (isSelected && textLayout != null && textLayout.lineCount > 0) {
            // The gradient's end points come from the first line's horizontal bounds in layout
            // coordinates, with y fixed at 0, so the colour varies only left to right.
            val left = textLayout.getLineLeft(0)
            val right = textLayout.getLineRight(0)
            if (right > left) {
                // A new shader is built only when none exists yet or the first line's bounds have
                // moved, so repeated redraws reuse one gradient.
                if (gradient == null || cachedLeft != left || cachedRight != right) {
                    cachedLeft = left
                    cachedRight = right
                    gradient = LinearGradient(
                        left, 0f,
                        right, 0f,
                        -0x407f00,
                        -300,
                        Shader.TileMode.CLAMP
                    )
                }
                paint.shader = gradient
            }
        }
        try {
            super.onDraw(canvas)
        } finally {
            // The shader is cleared even if drawing throws, so later draws, including unselected
            // ones, use the plain text colour.
            paint.shader = null
        }
    }

}
