package com.base.common.utils

import android.content.res.Resources
import androidx.core.net.toUri

/**
 * Description : 图片链接适配尺寸
 */
object ImageUrlUtils {

    /**
     * 默认尺寸（未指定时使用）
     */
    const val DEFAULT_SIZE: Int = 0
    private val DENSITY: Float = Resources.getSystem().displayMetrics.density // 屏幕密度

    /**
     * 基于原URL，根据传入宽高参数修改为适配指定尺寸的链接
     * @param originalUrl 原始图片链接（不能为空）
     * @param width 可空，期望宽度（px），<=0 或 null 视为未指定
     * @param height 可空，期望高度（px），<=0 或 null 视为未指定
     * @return 适配后的链接
     */
    fun resizeUrl(originalUrl: String, width: Int? = null, height: Int? = null): String {
        // 非 http(s) 或无需要调整尺寸时，直接返回原链接
        if (!isHttpUrl(originalUrl) || (!isPositive(width) && !isPositive(height))) return originalUrl
        val intWidth = width
        val intHeight = height
        // When both sizes are given, only the width is used. For example, w 200 and h 300 give
        // "image/resize,w_200".
        return if (this.isPositive(intWidth) && this.isPositive(intHeight)) {
            // 宽高都指定时按宽缩放
            this.appendOssProcess(originalUrl, "image/resize,w_$intWidth")
        } else if (this.isPositive(intWidth)) {
            // 仅指定宽度
            this.appendOssProcess(originalUrl, "image/resize,w_$intWidth")
        } else {
            // 仅指定高度
            this.appendOssProcess(originalUrl, "image/resize,h_${height}")
        }
    }

    /**
     * 基于原URL，根据传入宽高参数修改为适配指定尺寸的链接, 设置参数webp，优先使用webp格式
     * @param originalUrl 原始图片链接（不能为空）
     * @param width 可空，期望宽度（px），<=0 或 null 视为未指定
     * @param height 可空，期望高度（px），<=0 或 null 视为未指定
     * @return 适配后的链接
     */
    fun resizeUrlAsWebp(originalUrl: String, width: Int? = null, height: Int? = null): String {
        if (originalUrl.endsWith("webp", true) || originalUrl.endsWith("gif", true)) return originalUrl

        // 非 http(s) 或无需要调整尺寸时，直接返回原链接
        if (!isHttpUrl(originalUrl) || (!isPositive(width) && !isPositive(height))) return originalUrl

        // The webp variant follows the same rule. For example, width 200 gives
        // "image/resize,w_200/format,webp".
        return if (this.isPositive(width) && this.isPositive(height)) {
            // 宽高都指定时按宽缩放
            this.appendOssProcess(
                originalUrl,
                "image/resize,w_" + width + "/format,webp"
            )
        } else if (this.isPositive(width)) {
            // 仅指定宽度
            this.appendOssProcess(
                originalUrl,
                "image/resize,w_" + width + "/format,webp"
            )
        } else {
            // 仅指定高度
            this.appendOssProcess(
                originalUrl,
                "image/resize,h_" + height + "/format,webp"
            )
        }
    }

    /**
     * Both null and values of zero or below count as unspecified.
     */
    fun isPositive(v: Int?): Boolean = (v ?: 0) > 0

    /**
     * The scheme check ignores case. Relative paths and non-http URIs are returned untouched.
     */
    fun isHttpUrl(url: String): Boolean {
        val lower = url.lowercase()
        return lower.startsWith("http://") || lower.startsWith("https://")
    }

    /**
     * OSS类CDN参数追加到 x-oss-process
     * - 若已有 x-oss-process，以逗号追加到其末尾
     * - 若无 x-oss-process，直接追加
     */
    fun appendOssProcess(url: String?, process: String): String {
        // Null and empty input both return "".
        if (url.isNullOrEmpty()) return url ?: ""

        // 解析现有查询参数
        val uri = url.toUri()
        // LinkedHashMap keeps the original parameter order. For a repeated name, only its first
        // value is kept.
        val params = LinkedHashMap<String?, String?>()
        for (name in uri.queryParameterNames) {
            params[name] = uri.getQueryParameter(name)
        }

        // 处理 x-oss-process
        val key = "x-oss-process"

        if (params.containsKey(key)) {
            // An existing process is extended with a comma. For example, "image/quality,q_80"
            // becomes "image/quality,q_80,image/resize,w_200".
            params[key] = params[key] + "," + process
        } else {
            params[key] = process
        }

        // 重新构建URL
        val builder = uri.buildUpon()
        // All parameters are re-encoded by the builder, so "," and "/" come out percent-encoded.
        builder.clearQuery()
        for ((key1, value) in params) {
            if (value != null) {
                builder.appendQueryParameter(key1, value)
            }
        }
        return builder.build().toString()
    }

}

// The rank entry's name for the same resizing.
typealias OssUrlUtils = ImageUrlUtils
