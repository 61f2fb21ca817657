package target

import android.graphics.Bitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide bitmap target loading at the given size (the original size when none is given) that
 * hands the loaded bitmap to [onResourceReady].
 */
abstract class SizedTarget : CustomTarget<Bitmap> {
    constructor() : super()

    constructor(width: Int, height: Int) : super(width, height)

    abstract fun onResourceReady(resource: Any)

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onResourceReady(resource as Any)
}
