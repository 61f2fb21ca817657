/*
 * Decodes an image in two passes: a bounds-only pass reads its size, then a full RGB_565 decode is
 * scaled by a factor that depends on screen density. Subclasses supply only the decode call for
 * their kind of source.
 */
package imagedecoder

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

abstract class BitmapDecoder<T : Any> {
    /**
     * Recomputed from the system display density on each read; for example, density 2.75 yields
     * 0.7.
     */
    private val ratio: Float
        get() {
            val density = Resources.getSystem().displayMetrics.density
            return when {
                density >= 4f -> .9f
                density >= 3f -> .8f
                density >= 2f -> .7f
                density >= 1.5f -> .6f
                else -> .5f
            }
        }

    abstract fun decodeBitmap(data: T, options: BitmapFactory.Options): Bitmap?

    fun decode(data: Any): Bitmap? {
        return BitmapFactory.Options().let { op ->
            op.inJustDecodeBounds = true
            op.inPreferredConfig = Bitmap.Config.RGB_565
            decodeBitmap(data as T, op)
            val imageWidth = op.outWidth
            val imageHeight = op.outHeight
            if (imageWidth <= 0 || imageHeight <= 0) {
                return null
            }
            val destHeight = (imageWidth * ratio).toInt()
            // inTargetDensity/inDensity equals ratio, so BitmapFactory scales the output by it:
            // width 1000 at density 3 gives a target of 800, which is a 0.8 scale.
            op.inDensity = imageWidth
            op.inTargetDensity = destHeight
            op.inJustDecodeBounds = false
            op.inSampleSize = 1
            return decodeBitmap(data, op)
        }
    }
}
