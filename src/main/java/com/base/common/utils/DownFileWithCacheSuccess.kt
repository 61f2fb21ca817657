package com.base.common.utils

import android.util.Log

/**
 * 下载完成回调
 * @param key 下载标识
 * @param callback 本地地址回调
 */
class DownFileWithCacheSuccess(
    private val key: String,
    private val callback: (String?) -> Unit
) : Function1<String, Unit> {

    /**
     * Logs the key and passes the local path on unchanged.
     */
    override fun invoke(p1: String) {
        Log.d("播放MP4", "$key 下载完成，本地地址：$p1")
        callback(p1)
    }
}
