/*
 * Draws the wrapped picture stretched into the drawable's bounds, and draws nothing when no
 * picture is set.
 */
package drawable

import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.drawable.PictureDrawable

class PictureDrawableCompat(picture: Picture) : PictureDrawable(picture) {

    override fun draw(canvas: Canvas) {
        picture?.let {
            canvas.drawPicture(it, bounds)
        }
    }
}
