/*
 * Adapts a SizedTarget's load events to one of two callback shapes, chosen by constructor. The
 * function form fixes a 150 by 150 size, while the BitmapCallback form keeps the parent's default
 * size. Each event branches on type to cast the stored callback back.
 */
package mount

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import listener.BitmapCallback
import target.SizedTarget

// Types 0..4 carry a Kotlin callback, TYPE_DEFAULT carries a BitmapCallback
class ImageTarget : SizedTarget {
    private val TYPE_DEFAULT = 5
    private val type: Int
    private val callback: Any

    constructor(type: Int, callback: (Bitmap?) -> Unit) : super(150, 150) {
        this.type = type
        this.callback = callback
    }

    constructor(callback: BitmapCallback) : super() {
        this.type = TYPE_DEFAULT
        this.callback = callback
    }

    override fun onLoadStarted(placeholder: Drawable?) {}
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A failed load stays silent for function callbacks but reports null to a BitmapCallback.
        when (type) {
            0, 1, 2, 3, 4 -> {}
            else -> (callback as BitmapCallback).onResult(null)
        }
    }

    private fun onPreload(placeholder: Drawable?) {}
    private fun onPlaceholderSet(placeholderDrawable: Drawable?) {}
    private fun onLoadCancelled(placeholder: Drawable?) {}
    private fun onResourceCleared(placeholder: Drawable?) {}

    override fun onLoadCleared(placeholder: Drawable?) {
        when (type) {
            // Clearing reports null only to function callbacks.
            0, 1, 2, 3, 4 -> (callback as (Bitmap?) -> Unit).invoke(null)
            else -> {}
        }
    }

    override fun onResourceReady(resource: Any) {
        when (type) {
            // The resource is cast to Bitmap, so a resource of any other type throws
            // ClassCastException.
            0, 1, 2, 3, 4 -> (callback as (Bitmap?) -> Unit).invoke(resource as Bitmap)
            else -> {
                val bitmap = resource as Bitmap
                (callback as BitmapCallback).onResult(bitmap)
            }
        }
    }

}
