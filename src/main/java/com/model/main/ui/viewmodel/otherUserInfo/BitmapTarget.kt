/*
 * Receives a bitmap from a Glide load and passes it to Palette for colour extraction, which
 * reports to a listener; the target keeps no reference to the bitmap.
 */
package com.model.main.ui.viewmodel.otherUserInfo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.palette.graphics.Palette
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 自定义资源加载回调类
 */
class BitmapTarget : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // 处理图片结果，在线程池中异步执行
        val builder = Palette.from(resource)
        val listener = com.google.android.gms.internal.measurement.AvatarPaletteListener(27)
        // generate with a listener returns at once and delivers the Palette to the listener later,
        // off this call.
        builder.generate(listener)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
