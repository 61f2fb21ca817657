package com.base.common.utils

import com.base.common.utils.log.AppLog
import drarotia.AppUploadFileTokenBean
import drarotia.MediaFileInfo
import com.base.network.bean.UploadTokenRequest
import com.base.network.http.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.util.concurrent.TimeUnit

object TosUploadHelper {

    /**
     * Logging stays at NONE, so nothing is logged; each phase has a 30 s timeout.
     */
    private val client = OkHttpClient.Builder().apply {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        interceptors().add(logging)
        connectTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
    }.build()

    /**
     * 获取上传 URL
     */
    suspend fun getUploadImageTokens(files: ArrayList<MediaFileInfo>): List<AppUploadFileTokenBean>? {
        // The sign source is every file name joined with no separator; files with a null name add
        // nothing.
        val rawString = files.mapNotNull { it.name }.joinToString("")
        val params = rawString.toUploadSignSource().toUploadSign()

        val body = UploadTokenRequest(files, params)
        val baseResponse = NetworkManager.apiService.getUploadTokens(body)
        // Only code 200 counts as success. Any other code is logged on the main thread and yields
        // null.
        return if (baseResponse.code == 200) {
            baseResponse.body
        } else {
            withContext(Dispatchers.Main) {
                AppLog.logError("TosUploadHelper", "获取上传凭证失败: ${baseResponse.code}")
            }
            null
        }
    }

    /**
     * 上传文件
     */
    private fun putFiles(
        paths: ArrayList<String>,
        tokens: List<AppUploadFileTokenBean>
    ): Boolean {
        // Tokens are paired with paths by position, so the counts must be equal.
        if (paths.size != tokens.size) return false
        tokens.forEachIndexed { index, token ->
            val url = token.url
            // A token without an http URL is skipped and does not fail the batch.
            if (url != null && url.startsWith("http")) {
                val imgPath = ""+paths[index]
                val file = File(imgPath)
                // A missing local file stops the batch with false; earlier uploads stay uploaded.
                if (!file.isFile) return false

                try {
                    val body = file.asRequestBody("application/octet-stream".toMediaType())
                    val request = Request.Builder()
                        .url(url)
                        .method("PUT", body) // 使用 PUT 方法
                        .build()

                    // Blocking call; callers reach it through withContext(Dispatchers.IO).
                    val response = client.newCall(request).execute()
                    if (!response.isSuccessful) {
                        return false
                    }
                } catch (e: Exception) {
                    AppLog.logError("TosUploadHelper", "上传文件失败: ${e.message}")
                    return false
                }
            }
        }
        return true
    }

    /**
     * 上传文件（挂起，在 IO 线程执行）
     */
    suspend fun uploadFiles(files: List<MediaFileInfo>): List<AppUploadFileTokenBean>? =
        withContext(Dispatchers.IO) {
            // File names are sent for signing and then used as the local paths for the PUT
            // uploads.
            val tokens = getUploadImageTokens(ArrayList(files))
            // Tokens are returned only when every upload succeeded, otherwise null.
            if (tokens != null && putFiles(ArrayList(files.mapNotNull { it.name }), tokens)) tokens else null
        }

    /**
     * 上传本地图片（挂起，在 IO 线程执行）
     */
    suspend fun uploadImagesWithPath(files: List<MediaFileInfo>): List<AppUploadFileTokenBean>? =
        withContext(Dispatchers.IO) {
            val tokens = getUploadImageTokens(ArrayList(files))
            if (tokens != null && putFiles(ArrayList(files.mapNotNull { it.name }), tokens)) tokens else null
        }
}
