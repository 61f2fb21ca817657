/*
 * Supplies the two-pass decoder with an image read from the file at the given path.
 */
package imagedecoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object FileBitmapDecoder : BitmapDecoder<String>() {
    override fun decodeBitmap(data: String, options: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(data, options)
    }
}
