/*
 * Registers the timeout retry listener for every Glide request and sets defaults that prefer
 * RGB_565 decoding with hardware bitmaps disallowed.
 */
package com.model.app.glide

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

@GlideModule
class MainAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val listener = GlideTimeOutRetryListener()
        builder.addGlobalRequestListener(listener) // 添加自定义 RequestListener

        // PREFER_RGB_565 is a preference, so Glide may still decode to ARGB_8888 when an image
        // needs alpha.
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig())
        Log.d("MainAppGlideModule", "已开启全局图片565")
    }
}
