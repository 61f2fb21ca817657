/*
 * Colors a text span with a horizontal two-color linear gradient. The x bounds come from measuring
 * the content with the span's own paint. The shader is cached and rebuilt only when those bounds
 * change. The owner TextView supplies the layout direction and width used to mirror the bounds.
 */
package com.model.room.widgets

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import android.view.View
import android.widget.TextView
import kotlin.math.abs

class GradientCharacterStyle(
    private val owner: TextView,
    private val content: String,
    private val prefixLength: Int,
    private val endIndex: Int
) : CharacterStyle(), UpdateAppearance {

    private var gradient: LinearGradient? = null
    private var lastStart = Float.NaN
    private var lastEnd = Float.NaN

    override fun updateDrawState(paint: TextPaint) {
        // Both offsets are measured from the start of the content, so the gradient lines up with
        // the glyphs between prefixLength and endIndex.
        var start = paint.measureText(content, 0, prefixLength)
        var end = paint.measureText(content, 0, endIndex)
        // Mirror the gradient bounds for right-to-left layouts.
        if (owner.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            val frameContentWidth =
                (owner.width - owner.totalPaddingLeft - owner.totalPaddingRight).coerceAtLeast(
                    1
                )
            start = frameContentWidth - start
            end = frameContentWidth - end
        }
        // When the bounds collapse, span the gradient over the styled part's own width.
        if (abs(end - start) < 1) {
            // For example, if prefixLength and endIndex are both 3, the measured width is 0 and is
            // coerced to 1, giving a 0..1 gradient.
            end = paint.measureText(content, prefixLength, endIndex).coerceAtLeast(1f)
            start = 0.0f
        }
        // Skipping an identical rebuild avoids a new shader object on every draw pass.
        if (start != lastStart || end != lastEnd) {
            gradient = LinearGradient(
                start, 0f, end, 0f,
                Color.rgb(0xBF, 0x81, 0x00),
                Color.rgb(0xFF, 0xFE, 0xD4),
                Shader.TileMode.CLAMP
            )
            lastStart = start
            lastEnd = end
        }
        // A shader still uses the paint's alpha, so an opaque white keeps the gradient fully
        // visible.
        paint.color = Color.WHITE
        paint.shader = gradient
    }
}

typealias HighlightSpan = GradientCharacterStyle
