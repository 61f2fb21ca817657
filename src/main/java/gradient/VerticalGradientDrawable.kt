/*
 * Fills its bounds with a vertical linear gradient that runs from a fully transparent color at the
 * top to a fixed color at the bottom. Alpha and color filter are applied to the shared paint and
 * trigger a redraw. Opacity is always reported as translucent.
 */
package gradient

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

class VerticalGradientDrawable : Drawable() {
    private val paint: Paint
    private val startColor: Int
    private val endColor: Int

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        startColor = Color.parseColor("#00000000") // 开始颜色，全透明
        endColor = Color.parseColor("#200726")
    }

    override fun draw(canvas: Canvas) {
        // The shader is rebuilt on every draw from the current bounds height, so a bounds change
        // needs no extra handling.
        val rect = bounds
        val shader = LinearGradient(
            0f, 0f, 0f, rect.height().toFloat(),
            intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP
        )
        paint.setShader(shader)
        canvas.drawRect(rect, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Translucent because the start color is transparent, so content behind the drawable shows
        // through.
        return PixelFormat.TRANSLUCENT
    }
}
