package spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import com.base.common.base.app.App

/**
 * Draws the coin picture [drawableRes], [size] pixels square, in place of the text it covers,
 * with [padding] pixels on each side, centred on the line.
 */
class CoinSpan(private val drawableRes: Int, private val size: Int, private val padding: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        size + padding * 2

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = ContextCompat.getDrawable(App.instance, drawableRes) ?: return
        val left = (x + padding).toInt()
        val drawTop = top + (bottom - top - size) / 2
        drawable.setBounds(left, drawTop, left + size, drawTop + size)
        drawable.draw(canvas)
    }
}
