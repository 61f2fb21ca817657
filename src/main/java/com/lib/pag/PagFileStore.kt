/*
 * Downloads PAG files by URL into an on-disk cache and hands the resulting File, or null on
 * failure, to callbacks on the main thread. request keeps one PendingRequest per URL in
 * pendingRequests, so several requests for one URL share a single OkHttp call. The lambda it
 * returns withdraws one callback and cancels the call once the last callback has left. fetch runs
 * on a two-thread pool: it reuses a valid cached copy or streams the body to a temporary file,
 * checks its size and the PAG header, and renames it into place. trimCache then shrinks the cache.
 */
package com.lib.pag

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.system.ErrnoException
import android.system.Os
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

internal object PagFileStore {
    /**
     * Cap for one file, 16 MiB (16,777,216 bytes). Both the declared content length and the bytes
     * actually read are held to it, and a cached file outside 4..this size counts as absent.
     */
    private const val MAX_PAG_BYTES = 16L * 1024 * 1024
    /**
     * Target for all .pag files together; trimCache deletes the oldest files until the sum is at
     * or below 96 MiB.
     */
    private const val MAX_CACHE_BYTES = 96L * 1024 * 1024

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val fetchExecutor = Executors.newFixedThreadPool(2)
    /**
     * Keyed by URL; an entry lives only while its download runs and at least one callback still
     * waits for it.
     */
    internal val pendingRequests = HashMap<String, PendingRequest>()

    // Returns a function that detaches the callback and cancels the download once nobody waits for it.
    fun request(context: Context, url: String, callback: (File?) -> Unit): () -> Unit {
        val existing = pendingRequests[url]
        if (existing != null) {
            existing.callbacks.add(callback)
            return { removeCallback(url, existing, callback) }
        }

        val call: Call
        try {
            call = client.newCall(Request.Builder().url(url).build())
        } catch (e: IllegalArgumentException) {
            // A malformed URL makes Request.Builder.url throw. The failure is still reported
            // asynchronously on the main thread, and the returned canceller has nothing to cancel.
            handler.post { callback(null) }
            return {}
        }

        val appContext = context.applicationContext
        val pending = PendingRequest(call)
        pending.callbacks.add(callback)
        pendingRequests[url] = pending

        fetchExecutor.execute {
            val file = try {
                fetch(appContext, url, call)
            } catch (e: IOException) {
                null
            } catch (e: ErrnoException) {
                null
            }
            handler.post {
                // Identity check: if this request was cancelled and a newer one for the same URL
                // was registered meanwhile, the newer entry must stay.
                if (pendingRequests[url] === pending) {
                    pendingRequests.remove(url)
                }
                // Iterates a copy, so a callback that calls its own canceller, which edits
                // pending.callbacks, does not disturb the loop.
                for (callback in LinkedHashSet(pending.callbacks)) {
                    callback(file)
                }
                pending.callbacks.clear()
            }
        }
        return { removeCallback(url, pending, callback) }
    }

    private fun removeCallback(url: String, pending: PendingRequest, callback: (File?) -> Unit) {
        pending.callbacks.remove(callback)
        // Only the last waiter cancels, and only while the entry is still this request. The
        // running fetch then sees isCanceled and aborts.
        if (pending.callbacks.isEmpty() && pendingRequests[url] === pending) {
            pendingRequests.remove(url)
            pending.call.cancel()
        }
    }

    @Throws(IOException::class)
    private fun fetch(context: Context, url: String, call: Call): File {
        val cacheDir = File(context.cacheDir, "pag_source")
        if (!cacheDir.isDirectory && !cacheDir.mkdirs() && !cacheDir.isDirectory) {
            throw IOException("PAG cache directory")
        }
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(url.toByteArray(Charsets.UTF_8))
        // Lowercase hex of the 32-byte digest gives a fixed 64-character file name for any URL.
        val key = digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
        val source = File(cacheDir, "$key.pag")
        // File.length() is 0 for a missing file, so a missing file, a file of 0..3 bytes or an
        // oversize leftover leads to a new download. A hit refreshes its modification time, so
        // trimCache treats it as recently used.
        if (source.length() in 4..MAX_PAG_BYTES) {
            source.setLastModified(System.currentTimeMillis())
            return source
        }
        val temporary = File.createTempFile(key, ".part", cacheDir)
        try {
            call.execute().use { response ->
                val body = response.body ?: throw IOException("Empty PAG response")
                // contentLength() is -1 when the size is unknown, so only a declared size above
                // the cap is rejected here; the read loop enforces the cap in every case.
                if (!response.isSuccessful || body.contentLength() > MAX_PAG_BYTES) {
                    throw IOException("Invalid PAG response")
                }
                body.byteStream().use { input ->
                    FileOutputStream(temporary).use { output ->
                        val buffer = ByteArray(16 * 1024)
                        var total = 0L
                        while (true) {
                            if (call.isCanceled()) throw IOException("PAG request cancelled")
                            val read = input.read(buffer)
                            if (read < 0) break
                            total += read
                            if (total > MAX_PAG_BYTES) throw IOException("PAG file too large")
                            output.write(buffer, 0, read)
                        }
                        // With a declared length of 1000 and 999 bytes read, the body counts as
                        // incomplete. With an unknown length (-1), only the 4-byte minimum
                        // applies.
                        if (total < 4 || body.contentLength() >= 0 && total != body.contentLength()) {
                            throw IOException("Incomplete PAG")
                        }
                    }
                }
            }
            FileInputStream(temporary).use {
                // The file must start with the ASCII bytes P, A, G.
                if (it.read() != 'P'.code || it.read() != 'A'.code || it.read() != 'G'.code) {
                    throw IOException("Invalid PAG header")
                }
            }
            // Checked again after writing, so a cancelled call never replaces the cached file.
            if (call.isCanceled()) throw IOException("PAG request cancelled")
            // Os.rename replaces an existing file at source. A failure throws ErrnoException,
            // which request turns into a null result.
            Os.rename(temporary.path, source.path)
            trimCache(cacheDir, source)
        } finally {
            // After a successful rename the temporary path no longer exists, so this only cleans
            // up after a failure.
            temporary.delete()
        }
        return source
    }

    /**
     * Synchronized because both pool threads may finish their downloads at the same time.
     */
    @Synchronized
    private fun trimCache(cacheDir: File, keepFile: File) {
        val expiration = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)
        // Removes any file in the directory, .pag or not, that has gone unmodified for over an
        // hour.
        cacheDir.listFiles { file -> file.lastModified() < expiration }?.forEach { it.delete() }

        // Oldest files go first until the cache fits its limit.
        cacheDir.listFiles { file -> file.extension == "pag" }?.let { files ->
            var total = files.sumOf { it.length() }
            for (file in files.sortedWith { left, right ->
                left.lastModified().compareTo(right.lastModified())
            }) {
                if (total <= MAX_CACHE_BYTES) break
                // Skips the file just written and any file touched within the last minute, such as
                // a fresh cache hit. Example: with 100 MiB cached, deleting one old 10 MiB file
                // brings the total to 90 MiB, and the loop stops at the next file.
                if (file != keepFile && System.currentTimeMillis() - file.lastModified() >= 60_000) {
                    val size = file.length()
                    if (file.delete()) total -= size
                }
            }
        }
    }

    internal class PendingRequest(val call: Call) {
        val callbacks = LinkedHashSet<(File?) -> Unit>()
    }
}
