package com.base.common.utils

import android.content.Context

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
    }
}
