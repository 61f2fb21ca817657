/*
 * Logs an uncaught throwable with its frames and its whole cause chain, flushes the log
 * synchronously and waits 300 ms. It then passes the throwable to the handler that was the default
 * when this instance was created; if there was none, nothing follows.
 */
package com.base.common.utils

import com.base.common.utils.log.AppLog
import com.tencent.mars.xlog.Log

/**
 * description 全局异常捕获
 */
class CrashHandler : Thread.UncaughtExceptionHandler {

    /**
     * Read once at construction; a default handler installed later is not chained.
     */
    val defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        // 记录完整异常信息和堆栈
        AppLog.logError("全局异常", "Uncaught exception: $e")

        // 也可以记录异常的堆栈追踪信息
        var cause: Throwable? = e
        // Each pass logs one throwable's frames, then a Caused by line for the next cause, if any.
        while (cause != null) {
            val stackTrace = cause.stackTrace
            for (st in stackTrace) {
                AppLog.logError("全局异常", "  at $st")
            }
            cause = cause.cause
            if (cause != null) {
                AppLog.logError("全局异常", "Caused by: $cause")
            }
        }

        // 强制同步写入日志，确保能写入本地
        Log.appenderFlushSync(true)

        // 给日志一点时间写入
        try {
            Thread.sleep(300)
        } catch (ex: InterruptedException) {
            ex.printStackTrace()
        }

        // 让系统默认处理异常（退出应用等）
        defaultHandler?.uncaughtException(t, e)
    }
}
