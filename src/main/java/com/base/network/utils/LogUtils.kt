package com.base.network.utils

import com.tencent.mars.xlog.Log

/** The network layer's one-line log, as its callers write it: LogUtils.log(message). */
object LogUtils {
    fun log(message: String?) = Log.i("LogUtils", message ?: "")
}
