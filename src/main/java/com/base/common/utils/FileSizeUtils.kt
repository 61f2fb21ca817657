package com.base.common.utils

import android.content.Context
import android.net.Uri
import java.io.File

/** The byte size of a file path starting with "/" or of a content URI string, as FileMd5Helper reads them. */
object FileSizeUtils {
    fun getFileSize(context: Context, path: String?): Long {
        if (path.isNullOrEmpty()) return 0
        if (path.startsWith("/")) return File(path).length()
        return try {
            context.contentResolver.openAssetFileDescriptor(Uri.parse(path), "r")?.use { it.length } ?: 0
        } catch (e: Exception) {
            0
        }
    }
}
