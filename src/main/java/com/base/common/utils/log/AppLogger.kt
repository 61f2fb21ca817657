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
    const val TAG = "AppLogger"

    /** Folder of the log files; the application sets it at start. */
    var logPath: String = ""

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

    // 错误; a throwable given with it is written after the message.
    @JvmOverloads
    fun logError(tag: String,message: String, tr: Throwable? = null) {
        Log.e(tag, if (tr == null) message else "$message: $tr")
    }

    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    // The same calls under the other names callers use.
    fun getInstance(): AppLogger = this

    fun logWarn(tag: String, message: String) = logWarning(tag, message)

    fun log(tag: String, message: String) = logInfo(tag, message)

    fun record(tag: String, message: String) = logInfo(tag, message)

    fun logEvent(tag: String, message: String) = logInfo(tag, message)

    fun d(tag: String, message: String) = logDebug(tag, message)

    fun i(tag: String, message: String) = logInfo(tag, message)

    fun e(tag: String, message: String, tr: Throwable? = null) = logError(tag, message, tr)
}

typealias AppLog = AppLogger
typealias LogUtils = AppLogger
typealias LogUtil = AppLogger
typealias Logger = AppLogger
