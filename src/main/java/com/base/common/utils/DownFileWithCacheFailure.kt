package com.base.common.utils

import android.util.Log
import java.io.File

/**
 * 下载异常回调，删除本地文件后回调 null
 * @param key 下载标识
 * @param dirPath 本地文件夹路径
 * @param fileName 本地文件名
 * @param callback 结果回调
 */
class DownFileWithCacheFailure(
    private val key: String,
    private val dirPath: String,
    private val fileName: String,
    private val callback: (String?) -> Unit
) : Function1<Throwable, Unit> {

    /**
     * Removes the partly written fileName so no incomplete file is left, then reports null.
     */
    override fun invoke(p1: Throwable) {
        Log.e("播放MP4", "$key 下载异常$p1")
        val file = File(dirPath, fileName)
        if (file.exists()) {
            file.delete()
        }
        callback(null)
    }
}
