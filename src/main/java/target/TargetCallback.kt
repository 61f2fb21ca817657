package target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target that hands the loaded bitmap to a callback, or null when the load fails; kind only
 * tells the callers' uses apart.
 */
class TargetCallback(val kind: Int, private val callback: (Bitmap?) -> Unit) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = callback(resource)

    override fun onLoadFailed(errorDrawable: Drawable?) = callback(null)

    override fun onLoadCleared(placeholder: Drawable?) {}
}
