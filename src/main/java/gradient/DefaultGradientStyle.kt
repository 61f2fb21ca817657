package gradient

import android.graphics.Color

/**
 * The base colour, opaque at the top, fading to transparent at the bottom.
 */
class DefaultGradientStyle : GradientStyle {
    override var red = 0
    override var green = 0
    override var blue = 0

    override fun colors(): IntArray = intArrayOf(Color.rgb(red, green, blue), Color.argb(0, red, green, blue))

    override fun positions(): FloatArray = floatArrayOf(0f, 1f)
}
