/*
 * A blank spacer whose measured height is the status bar height and whose width is the size the
 * parent allows. The height is taken from ImmersionBar when it is built with a live Activity.
 * While it is still 0, onMeasure tries again and falls back to the system status_bar_height
 * dimension, then to 24dp.
 */
package com.base.common.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.gyf.immersionbar.ImmersionBar as StatusBarUtils

/**
 * 状态栏占位View，高度为状态栏高度
 */
class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs) {
    private var statusBarHeight: Int = 0

    init {
        try {
            // Any context that is not an Activity leaves the height at 0, so the view measures 0
            // high until a later retry succeeds.
            if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                statusBarHeight =
                    StatusBarUtils.getStatusBarHeight(context)
            }
        } catch (e: Exception) {
            statusBarHeight = 0
        }
    }

    @SuppressLint("DiscouragedApi")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 如果 statusBarHeight 为 0，尝试重新获取
        if (statusBarHeight == 0) {
            val activity = context
            if (activity is Activity && !activity.isFinishing && !activity.isDestroyed) {
                try {
                    statusBarHeight =
                        StatusBarUtils.getStatusBarHeight(activity)
                } catch (e: Exception) {
                    // Fallback for when ImmersionBar throws. At a density of 3, the last resort
                    // gives 72px.
                    val resourceId =
                        activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                    statusBarHeight = if (resourceId > 0) {
                        activity.resources.getDimensionPixelSize(resourceId)
                    } else {
                        (24 * activity.resources.displayMetrics.density).toInt()
                    }
                }
            }
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Negative results are clamped, so the view never reports a negative height.
        val height = if (statusBarHeight <= 0) 0 else statusBarHeight
        setMeasuredDimension(width, height)
    }

    /** Fades the bar in over the page: 0 is transparent, 255 an opaque white bar. */
    fun setAlpha(alpha: Int) {
        setBackgroundColor(Color.argb(alpha, 255, 255, 255))
    }
}
