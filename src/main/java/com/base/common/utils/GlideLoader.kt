package com.base.common.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The one Glide load behind ImageViewUtils: a String goes through resolveImageUrl for the
 * requested size, anything else (a resource id, a file, a drawable) is loaded as it is.
 */
object GlideLoader {

    fun loadImage(
        imageView: ImageView,
        urlOrDrawable: Any?,
        width: Int,
        height: Int,
        defaultRes: Int? = 0,
        preserveAspect: Boolean = false,
        fitCenter: Boolean = false,
        ratio: Float = 0f,
    ) {
        // A positive ratio sets the requested height to width / ratio.
        val requestHeight = if (ratio > 0) (width / ratio).toInt() else height
        val model = if (urlOrDrawable is String) resolveImageUrl(width, requestHeight, urlOrDrawable) else urlOrDrawable
        var request = Glide.with(imageView).load(model)
        if (width > 0 && requestHeight > 0) request = request.override(width, requestHeight)
        request = when {
            fitCenter -> request.fitCenter()
            preserveAspect -> request
            else -> request.centerCrop()
        }
        if (defaultRes != null && defaultRes != 0) request = request.placeholder(defaultRes).error(defaultRes)
        request.into(imageView)
    }
}
