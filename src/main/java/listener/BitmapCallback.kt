package listener

import android.graphics.Bitmap

/** Receives a loaded bitmap, or null when the load was cleared. */
interface BitmapCallback {
    fun onResult(bitmap: Bitmap?)
}
