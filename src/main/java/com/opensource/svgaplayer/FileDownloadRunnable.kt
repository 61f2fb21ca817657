/*
 * Fetches one URL with an HTTP GET into memory, checking the shared cancelled flag between reads
 * and once more before handing the whole body to onSuccess as an in-memory stream. Any exception
 * goes to onFailure. A connection that is not HTTP returns without calling either callback.
 */
package com.opensource.svgaplayer

import android.net.http.HttpResponseCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref

// Downloads the URL and passes the bytes to onSuccess unless cancelled meanwhile
class FileDownloadRunnable(val parser: SVGAParser.FileDownloader, val url: URL, val onFailure: (Throwable) -> Unit, val cancelled: Ref.BooleanRef, val onSuccess: (ByteArrayInputStream) -> Unit) : Runnable {

    override fun run() {
        try {
            HttpResponseCache.getInstalled()
            val connection = (url.openConnection() as? HttpURLConnection)?.apply {
                // 20000 ms bounds the connect step only; no read timeout is set here.
                connectTimeout = 20000
                requestMethod = "GET"
                setRequestProperty("Connection", "close")
            } ?: return
            connection.connect()
            connection.inputStream.use { inputStream ->
                ByteArrayOutputStream().use { byteArrayOutputStream ->
                    val bytes = ByteArray(4096)
                    while (true) {
                        // Checked before every read, so a cancel stops the download within one
                        // more 4096-byte chunk.
                        if (cancelled.element) break
                        val size = inputStream.read(bytes, 0, bytes.size)
                        if (size != -1) {
                            byteArrayOutputStream.write(bytes, 0, size)
                        } else {
                            break
                        }
                    }
                    // A cancel during the loop skips both onSuccess and onFailure.
                    if (cancelled.element) return
                    // toByteArray copies the buffer, so the body is briefly held in memory twice.
                    ByteArrayInputStream(byteArrayOutputStream.toByteArray()).use {
                        onSuccess(it)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Responses with status 400 or above also land here, because HttpURLConnection's
            // inputStream throws for them.
            onFailure(e)
        }
    }

}
