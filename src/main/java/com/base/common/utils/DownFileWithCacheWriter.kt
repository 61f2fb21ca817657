/*
 * Streams an OkHttp response body into a temporary file named fileName under dirPath, creating the
 * folder when missing. It then renames that file to targetName in the same folder and returns the
 * target's absolute path. Bytes are copied in 4096-byte chunks. The streams are closed in finally
 * even when a read or write throws, and that exception then reaches the caller.
 */
package com.base.common.utils

import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.ResponseBody

/**
 * 下载文件并写入本地缓存
 * @param dirPath 本地文件夹路径
 * @param fileName 本地文件名
 * @param targetName 最终文件名
 */
class DownFileWithCacheWriter(
    private val dirPath: String,
    private val fileName: String,
    private val targetName: String
) : Function1<ResponseBody, String> {

    override fun invoke(p1: ResponseBody): String {

        val inputStream = p1.byteStream()
        val dir = File(dirPath)
        Log.d("播放MP4", "下载到 $dirPath")
        if (!dir.exists()) {
            Log.d("播放MP4", "FileDownloadHelper downFileWithCache() 本地文件夹不存在，创建文件夹")
            dir.mkdirs()
        }
        var file: File = File(dirPath, fileName)

        if (file.exists()) {
            file.delete()
            file = File(dirPath, fileName)
        }

        val fos = FileOutputStream(file)
        val bis = BufferedInputStream(inputStream)
        val buffer = ByteArray(4096)
        val total = p1.contentLength()

        var length: Int;
        val startDownTime = System.currentTimeMillis()
        var downTime: Long

        try {
            // read returns -1 only at end of stream, and each pass writes only the bytes just
            // read, e.g. 1000 of the 4096 on a short last chunk.
            while (bis.read(buffer).also { length = it } != -1) {
                fos.write(buffer, 0, length)
                downTime = System.currentTimeMillis()
            }
            fos.flush()
        } finally {
            fos.close()
            bis.close()
            inputStream.close()
        }

        // The target sits beside the temporary file, so the rename stays within one folder.
        val cacheFile1 = File(file.parent, targetName)
        val flag: Boolean
        if (file.exists()) {
            flag = file.renameTo(cacheFile1)
        }
        file.delete()
        return cacheFile1.absolutePath
    }
}
