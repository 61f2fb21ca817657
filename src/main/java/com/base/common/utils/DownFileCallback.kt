/*
 * Handles the result of an OkHttp avatar download. On success it copies the response body into the
 * file named by `dir` and `fileName`. It then switches to the main thread, asks the media scanner
 * to index the file, uploads it through `TosUploadHelper` and hands the upload result to
 * `UploadAvatarUtils.submitAvatar`. On a network failure or a non-success response it increments
 * the shared `UploadAvatarUtils.retryCount` and starts the whole download again, or shows a
 * failure toast once the count reaches 3.
 */
package com.base.common.utils

import android.media.MediaScannerConnection
import com.base.common.base.app.BaseApplication
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * 下载文件回调类负责处理下载结果
 */
internal class DownFileCallback(
    private val url: String,
    private val dirRef: Ref.ObjectRef<String>,
    private val dir: String,
    private val fileName: String
) : Callback {

    /**
     * Pre-increment decides the retry: starting from 0, the first two failures give 1 and 2 and
     * re-download, and the third gives 3 and shows the toast.
     */
    override fun onFailure(call: Call, e: IOException) {
        if (++UploadAvatarUtils.retryCount < 3) {
            UploadAvatarUtils.downloadAvatar(url)
        } else {
            ToastUtils.showToast(R.string.text_fail)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // Only HTTP codes 200 to 299 count as success; any other code goes to the else branch and
        // follows the same retry rule as `onFailure`.
        if (response.isSuccessful) {
            val inputStream = response.body?.byteStream()

            // `mkdir` creates only the last directory level, so the parent path must already
            // exist.
            val dirFile = File(dirRef.element)

            if (!dirFile.exists()) {
                dirFile.mkdir()
            }


            var downFile = File(dir, fileName)

            // An existing file with the same name is removed before writing, so the new download
            // never mixes with older content.
            if (downFile.exists()) {
                downFile.delete()

                downFile = File(dir, fileName)
            }


            val fos = FileOutputStream(downFile)

            // Copies the body in 4 KB chunks until `read` returns -1 at end of stream.
            val buffer = ByteArray(4096)

            var bytesRead: Int

            try {
                while (inputStream?.read(buffer)!!.also { bytesRead = it } != -1) {
                    fos.write(buffer, 0, bytesRead)
                }
            } finally {
                fos.close()
                inputStream?.close()
            }

            // The finished file path is emitted from the OkHttp callback thread and handled on the
            // main thread.
            Observable.just(downFile.path)    // 后台线程完成下载
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { path ->           // 主线程扫描+上传
                    path?.let { imagePath ->

                        MediaScannerConnection.scanFile(
                            BaseApplication.instance,
                            arrayOf(imagePath), null, null
                        )

                        // A new scope is built for each upload and is not tied to any screen, so
                        // leaving a screen does not cancel the upload.
                        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                            TosUploadHelper.uploadImagesWithPath(
                                imagePaths = listOf( path)

                            ).apply {
                                // `submitAvatar` uses only the URL of the first uploaded file.
                                UploadAvatarUtils.submitAvatar(this)
                            }
                        }
                    }
                }
        } else {
            if (++UploadAvatarUtils.retryCount < 3) {
                UploadAvatarUtils.downloadAvatar(url)
            } else {
                ToastUtils.showToast(R.string.text_fail)
            }
        }
    }
}
