/*
 * Supplies the two-pass decoder with an image held in a byte array, decoding from offset 0 across
 * its full length.
 */
package imagedecoder

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object ByteArrayBitmapDecoder : BitmapDecoder<ByteArray>() {
    override fun decodeBitmap(data: ByteArray, options: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }
}
