package com.base.common.utils

import android.os.Build
import android.view.ViewGroup
import blur.LegacyBlurSettings
import blur.RenderEffectBlurSettings
import com.base.common.base.app.MainApplication
import com.base.common.widget.BlurDifferentRadiusView

/**
 * 为 BlurDifferentRadiusView 设置背景模糊
 */
fun applyBlur(view: BlurDifferentRadiusView, contentView: ViewGroup) {
    // The content view's background is read first and set on the blur result in both branches.
    val originalBackground = contentView.background
    // API 31 and above use RenderEffect. Older versions use legacy settings built from the
    // Application context. Both use a radius of 20f.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        view.setupBlur(contentView, RenderEffectBlurSettings()).apply {
            background = originalBackground
            radius = 20f
        }
    } else {
        view.setupBlur(
            contentView,
            LegacyBlurSettings(context = MainApplication.instance)
        )
            .apply {
                background = originalBackground
                radius = 20f
            }
    }
}
