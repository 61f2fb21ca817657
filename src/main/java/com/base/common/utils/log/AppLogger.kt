package com.base.common.utils.log

import com.tencent.mars.xlog.Log
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 日志记录工具类
 */
object AppLogger {

    private val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    var logTag: String = ""

    // 信息
    fun logInfo(tag: String, message: String) {
        // Each method passes the tag and message straight to Mars xlog's Log.
        Log.i(tag,message)
    }

    // 错误
    fun logErrorValues(tag: String,vararg messages: Any?) {
        // Uses the default ", " separator, so (1, null, "x") logs "1, null, x".
        val message = messages.joinToString(transform = FormatMessage)
        Log.e(tag,message)
    }

    fun logDebug(tag: String,message: String) {
        Log.d(tag,message)
    }

    fun logVerbose(tag: String,message: String) {
        Log.v(tag,message)
    }

    // 错误
    fun logError(tag: String,message: String) {
        Log.e(tag,message)
    }
}
