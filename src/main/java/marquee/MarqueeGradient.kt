/*
 * Shades a marquee view's text with a horizontal two-color gradient spanning its measured width,
 * and clears the shader when the text measures zero width.
 */
package marquee

import android.graphics.LinearGradient
import android.graphics.Shader
import com.base.common.widget.MarqueeTextView

fun applyGradient(view: MarqueeTextView) {
    val textWidth = view.paint.measureText(view.text, 0, view.text.length)
    view.paint.shader = if (textWidth > 0) LinearGradient(
        0F, 0F, textWidth, 0F, -0x407F00, -0x12C, Shader.TileMode.CLAMP
    ) else null
    view.invalidate()
}
