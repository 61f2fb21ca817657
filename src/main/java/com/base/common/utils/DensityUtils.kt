package com.base.common.utils

import android.content.Context
import android.content.res.Resources

/**
 * Dp → Pixel 转换工具。
 */
class DensityUtils {
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
     * giving 28 px.
     */
    companion object {
        /**
         * 将 Dp 转换为 Pixel。
         *
         * @param context Context，用于获取系统密度
         * @param dpValue Dp 值
         * @return Pixel 值
         */
        fun dpToPx(context: Context, dpValue: Float): Int =
            (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

        // Without a context, the system density is used.
        @JvmStatic
        fun dpToPx(dpValue: Number): Int = dpToPx(Resources.getSystem(), dpValue)

        @JvmStatic
        fun dp(dpValue: Number): Int = dpToPx(dpValue)

        @JvmStatic
        fun dp(context: Context, dpValue: Float): Int = dpToPx(context, dpValue)

        @JvmStatic
        fun dp2px(dpValue: Number): Int = dpToPx(dpValue)

        @JvmStatic
        fun dp2px(context: Context, dpValue: Float): Int = dpToPx(context, dpValue)

        @JvmStatic
        fun toPx(context: Context, dpValue: Float): Int = dpToPx(context, dpValue)

        /** Sp → Pixel with the context's text scale, rounded to the nearest pixel. */
        @JvmStatic
        fun sp2px(context: Context, spValue: Float): Int =
            (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

        private fun dpToPx(resources: Resources, dpValue: Number): Int =
            (dpValue.toFloat() * resources.displayMetrics.density + 0.5f).toInt()
    }
}

// The same conversion as top-level helpers and extensions, under the names callers use.
fun dp(dpValue: Number): Int = DensityUtils.dpToPx(dpValue)

fun dpToPx(dpValue: Number): Int = DensityUtils.dpToPx(dpValue)

fun dp2px(dpValue: Number): Int = DensityUtils.dpToPx(dpValue)

val Number.dp: Int get() = DensityUtils.dpToPx(this)

val Number.px: Int get() = DensityUtils.dpToPx(this)

val Number.ctDpInt: Int get() = DensityUtils.dpToPx(this)

@JvmName("numberDpToPx")
fun Number.dpToPx(): Int = DensityUtils.dpToPx(this)

@JvmName("numberDp2px")
fun Number.dp2px(): Int = DensityUtils.dpToPx(this)

// The member row's name for the same sizes.
typealias DimenUtils = DensityUtils
