package com.base.common.utils

import android.widget.ImageView

/** Banner pages' backgrounds: the image at the page's size, the drawable while none is loaded. */
object BannerUtils {

    fun loadImage(target: ImageView, backgroundRes: String?, customWidth: Int, customHeight: Int, backgroundDrawable: Int) =
        GlideLoader.loadImage(target, backgroundRes, customWidth, customHeight, backgroundDrawable)
}
