package target

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A Glide target at the given size (Int.MIN_VALUE: the original size) told only the loaded resource. */
abstract class BitmapTarget<T : Any>(width: Int, height: Int) : CustomTarget<T>(width, height) {
    abstract fun onResourceReady(resource: T)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = onResourceReady(resource)

    override fun onLoadCleared(placeholder: Drawable?) {}
}
