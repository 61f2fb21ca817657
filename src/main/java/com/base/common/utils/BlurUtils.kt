/*
 * Sets up a BlurDifferentRadiusView to blur a content view and picks the blur engine by API level.
 * From Android 12 (S) on it uses RenderEffectBlur, and before that RenderScriptBlur built on the
 * application instance. Both branches use the content view's current background as the frame clear
 * drawable and a radius of 20f. blur, setupBlur and blurBackground only forward to applyBlur.
 */
package com.base.common.utils

import android.os.Build
import android.view.ViewGroup
import eightbitlab.com.blurview.RenderScriptBlur as LegacyBlurSettings
import eightbitlab.com.blurview.RenderEffectBlur as RenderEffectBlurSettings
import com.base.common.base.app.MainApplication
import com.base.common.widget.BlurDifferentRadiusView

object BlurUtils {
/**
 * 为 BlurDifferentRadiusView 设置背景模糊
 */
fun applyBlur(view: BlurDifferentRadiusView, contentView: ViewGroup) {
    // Read once before setup, so a later change to the content view's background is not picked up.
    val originalBackground = contentView.background
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        view.setupWith(contentView, RenderEffectBlurSettings()).apply {
            setFrameClearDrawable(originalBackground)
            setBlurRadius(20f)
        }
    } else {
        view.setupWith(
            contentView,
            LegacyBlurSettings(MainApplication.instance)
        )
            .apply {
                setFrameClearDrawable(originalBackground)
                setBlurRadius(20f)
            }
    }
}

// The same blur under the names the backpack pages call.
fun blur(view: BlurDifferentRadiusView, contentView: ViewGroup) = applyBlur(view, contentView)

fun setupBlur(view: BlurDifferentRadiusView, contentView: ViewGroup) = applyBlur(view, contentView)

fun blurBackground(view: BlurDifferentRadiusView, contentView: ViewGroup) = applyBlur(view, contentView)
}
