/*
 * Uploads media in two stages: it builds a MediaFileInfo per file (user id, name, MD5, path, size,
 * dimensions and, for video, duration), asks UploadRepository for upload tokens, then PUTs each
 * file to the URL in its token. Both public entry points run on Dispatchers.IO and share the
 * private steps getUploadImageTokens, keysMatch and putFiles, in that order. The token list is
 * returned only when tokens arrive, the keys check passes and no PUT fails; otherwise the result
 * is null. putFiles pairs paths and tokens by position, so the token order must follow the request
 * order.
 */
package com.base.common.utils

import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import androidx.exifinterface.media.ExifInterface
import com.base.common.utils.log.AppLog
import drarotia.AppUploadFileTokenBean
import drarotia.MediaFileInfo
import com.base.common.base.app.App
import com.base.network.bean.UserInfoBean
import com.base.network.repository.UploadRepository
import com.base.network.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaItem
import media.isRemote
import media.name
import media.originalHeight
import media.originalWidth
import media.remoteUrl
import mime.MimeTypeUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.util.concurrent.TimeUnit

object TosUploadHelper {

    /**
     * One client serves every PUT, with 30-second connect, write and read timeouts; the logging
     * interceptor is set to level NONE, so it logs nothing.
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
     * 上传媒体
     */
    suspend fun uploadFiles(items: List<MediaItem>): List<AppUploadFileTokenBean>? {
        // Everything runs on the IO dispatcher, including the blocking PUT calls in putFiles; the
        // block's last expression, null, is the result unless the early return fires.
        val result: List<AppUploadFileTokenBean>? = withContext(Dispatchers.IO) {
            val mediaList = ArrayList<MediaFileInfo>(items.size)
            for (item in items) {
                val mediaFileInfo = MediaFileInfo()
                mediaFileInfo.userId = UserInfoBean.getUserInfoCache()?.id
                val isGif = MimeTypeUtils.isGif(item.mimeType)

                val path = when {
                    item.isRemote() -> item.remoteUrl
                    // Non-GIF compressed items report the compressed file (the selector sets no
                    // original path unless its original box is ticked); a compressed GIF reports
                    // its own path.
                    item.isCompressed() -> if (isGif) item.path else item.compressPath
                    else -> item.path
                }

                mediaFileInfo.name = item.name
                // MD5 and size come from the chosen path, so for a compressed non-GIF item they
                // describe the compressed file, not the original.
                mediaFileInfo.md5 = FileMd5Helper.getMd5(App.instance, path)
                mediaFileInfo.path = path

                if (item.isRemote()) {
                    mediaFileInfo.width = item.width
                    mediaFileInfo.height = item.height
                } else {
                    var degree = 0
                    if (!TextUtils.isEmpty(path)) {
                        try {
                            // An absolute path goes straight to ExifInterface; anything else is
                            // parsed as a URI and read through the content resolver. Any
                            // exception, including the one thrown by a null stream, is swallowed
                            // and leaves degree at 0.
                            val exifInterface = if (path.startsWith("/")) {
                                ExifInterface(path)
                            } else {
                                App.instance.contentResolver.openInputStream(Uri.parse(path))!!.use { ExifInterface(it) }
                            }
                            val orientation = exifInterface.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                            )
                            degree = when (orientation) {
                                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                                else -> 0
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // Swaps the dimensions for quarter turns: a photo stored as 4000x3000 with
                    // ROTATE_90 is reported as width 3000, height 4000. Remote items skip EXIF and
                    // use item.width and item.height as given.
                    if (degree == 90 || degree == 270) {
                        mediaFileInfo.width = item.originalHeight
                        mediaFileInfo.height = item.originalWidth
                    } else {
                        mediaFileInfo.width = item.originalWidth
                        mediaFileInfo.height = item.originalHeight
                    }
                }
                mediaFileInfo.size = FileSizeUtils.getFileSize(App.instance, path)

                // Only video mime types get a duration; other items leave it unset.
                if (MimeTypeUtils.isVideo(item.mimeType)) {
                    mediaFileInfo.duration = item.duration
                }
                mediaList.add(mediaFileInfo)
            }

            // 获取上传元数据
            val uploadImageTokens: List<AppUploadFileTokenBean>? = getUploadImageTokens(mediaList)
            // 校验返回数据
            if (uploadImageTokens != null) {
                // Collects the keys already set on each MediaFileInfo; entries with a null key are
                // skipped, so the list can be shorter than mediaList, and keysMatch then fails on
                // size.
                val keys = ArrayList<String>()
                for (mediaFileInfo in mediaList) {
                    mediaFileInfo.key?.let {
                        keys.add(it)
                    }
                }
                // The && short-circuits, so no file is sent unless keysMatch passes; mapNotNull
                // drops null paths, and putFiles returns false if the path count then differs from
                // the token count.
                if (keysMatch(keys, uploadImageTokens) &&
                    putFiles(ArrayList(mediaList.mapNotNull { it.path }), uploadImageTokens)) {
                    return@withContext uploadImageTokens
                }
            }
            null
        }
        return result
    }

    /** Picked media handed in under the path upload's name: the media upload. */
    @JvmName("uploadMediaWithPath")
    suspend fun uploadImagesWithPath(items: List<MediaItem>): List<AppUploadFileTokenBean>? = uploadFiles(items)

    /**
     * 上传本地文件路径
     */
    suspend fun uploadImagesWithPath(imagePaths: List<String?>): List<AppUploadFileTokenBean>? {
        val result: List<AppUploadFileTokenBean>? = withContext(Dispatchers.IO) {
            val mediaList = ArrayList<MediaFileInfo>(imagePaths.size)
            for (mediaPath in imagePaths) {

                // A null entry throws NullPointerException here, which propagates out of the
                // suspend call instead of producing null.
                val imageFile = File(mediaPath!!)
                val mediaFileInfo = MediaFileInfo()
                mediaFileInfo.userId = UserInfoBean.getUserInfoCache()?.id
                mediaFileInfo.name = imageFile.name
                mediaFileInfo.md5 = FileMd5Helper.getMd5(App.instance, mediaPath)
                mediaFileInfo.path = mediaPath

                var imageSize = intArrayOf(0, 0)
                if (!TextUtils.isEmpty(mediaPath)) {
                    // Decode only the bounds to read the image dimensions
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight;
                    // if the file cannot be decoded they stay non-positive, and imageSize keeps
                    // its zeros.
                    BitmapFactory.decodeFile(mediaPath, options)
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        imageSize = intArrayOf(options.outWidth, options.outHeight)
                    }
                }
                // Each dimension falls back to 100 on its own, so an undecodable file is reported
                // as 100x100.
                mediaFileInfo.width = if (imageSize[0] > 0) imageSize[0] else 100
                mediaFileInfo.height = if (imageSize[1] > 0) imageSize[1] else 100
                mediaFileInfo.size = FileSizeUtils.getFileSize(App.instance, mediaPath)
                mediaList.add(mediaFileInfo)
            }

            // 获取上传元数据
            val uploadImageTokens: List<AppUploadFileTokenBean>? = getUploadImageTokens(mediaList)
            // 校验返回数据
            if (uploadImageTokens != null) {
                val keys = ArrayList<String>()
                for (mediaFileInfo in mediaList) {
                    mediaFileInfo.key?.let {
                        keys.add(it)
                    }
                }
                // Same token, key-check and PUT sequence as uploadFiles.
                if (keysMatch(keys, uploadImageTokens) &&
                    putFiles(ArrayList(mediaList.mapNotNull { it.path }), uploadImageTokens)) {
                    return@withContext uploadImageTokens
                }
            }
            null
        }
        return result
    }

    /**
     * Requests upload tokens for the given files; shows the error message on the main thread on failure.
     */
    private suspend fun getUploadImageTokens(mediaList: List<MediaFileInfo>): List<AppUploadFileTokenBean>? {
        // Runs in the caller's context, IO here. On failure the message is shown on the main
        // thread; a success response with null data also yields null.
        val response = UploadRepository.getUploadFileTokens(mediaList)
        if (response.isSuccess()) {
            return response.data
        }
        withContext(Dispatchers.Main) {
            ToastUtils.show(response.message)
        }
        return null
    }

    /**
     * 上传文件
     */
    private fun putFiles(
        paths: ArrayList<String>,
        tokens: List<AppUploadFileTokenBean>
    ): Boolean {
        // A count mismatch fails before any file is sent.
        if (paths.size != tokens.size) return false
        tokens.forEachIndexed { index, token ->
            val url = token.url
            // A token whose url is null or does not start with "http" (which also matches "https")
            // is skipped without an upload and does not count as a failure.
            if (url != null && url.startsWith("http")) {
                val imgPath = ""+paths[index]
                val file = File(imgPath)
                // A missing path or a directory stops the whole batch: the return leaves putFiles
                // itself, not just the forEachIndexed lambda.
                if (!file.isFile) return false

                try {
                    // The body streams the file as generic octet-stream, whatever the media type.
                    val body = file.asRequestBody("application/octet-stream".toMediaType())
                    val request = Request.Builder()
                        .url(url)
                        .method("PUT", body) // 使用 PUT 方法
                        .build()

                    // execute() blocks until the response arrives, and use closes it; any non-2xx
                    // status fails the batch.
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) {
                            return false
                        }
                    }
                } catch (e: Exception) {
                    // I/O errors and timeouts are logged and end the batch with false.
                    AppLog.logError("TosUploadHelper", "上传文件失败: ${e.message}")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Checks that the returned tokens correspond to the requested file keys.
     */
    private fun keysMatch(keys: List<String>, tokens: List<AppUploadFileTokenBean>): Boolean {
        // The sizes must match, and then only the token side is checked against the keys. For
        // example, keys [a, b] with tokens [a, a] pass, while keys [a, a] with tokens [a, b] fail
        // because b is not among the keys.
        if (keys.size != tokens.size) {
            return false
        }
        return tokens.all { keys.contains(it.key) }
    }
}
