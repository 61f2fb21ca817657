package com.model.app.glide

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.SingleRequest
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import java.net.URL
import java.util.WeakHashMap
import sadteavqmer.sasbckkvmer_2
import sazwjzsqmer.sacooselmer_2
import sazwjzsqmer.saedvjrzmer_2
import sazwjzsqmer.saeqsudxmer_2

class GlideTimeOutRetryListener : RequestListener<Any> {

    val handler = Handler(Looper.getMainLooper())
    val retryCounts = WeakHashMap<Request, Int>()
    val pendingRetries = ArrayDeque<RetryEntry>()
    val activeRetries = mutableListOf<RetryEntry>()
    var scheduledTime = Long.MAX_VALUE
    val retryRunnable = ReadyRetryRunnable(this)

    override fun onLoadFailed(e: GlideException?, o: Any?, target: saedvjrzmer_2<*>) {
        // Queues and the handler have no locking, so state changes only on the main thread and
        // callbacks from other threads are ignored.
        if (Looper.myLooper() != Looper.getMainLooper()) return
        if (viewOf(target) == null) return
        val request = target.sazenipcmer() as? SingleRequest<*> ?: return
        // A failed request stops being an active retry, which frees a slot and reschedules the
        // pending queue.
        removeRequest(request)
        val rawUri: Uri? = when (o) {
            is sasbckkvmer_2 -> Uri.parse(o.saeqsudxmer())
            is String -> Uri.parse(o)
            is Uri -> o
            is URL -> Uri.parse(o.toExternalForm())
            else -> null
        }

        // Only images from the app's own image host over http(s) are retried
        val uri = rawUri?.takeIf {
            it.isHierarchical &&
                    "media.example".equals(it.host, true) &&
                    (it.scheme.equals("https", true) || it.scheme.equals("http", true))
        }
        uri ?: return
        val count = retryCounts[request] ?: INITIAL_RETRY_COUNT
        val causes = e?.let { ArrayList<Throwable>().apply { GlideException.sagnbrlamer(it, this) } } ?: emptyList()
        if (count >= 5) return
        // The queue holds at most 64 entries, and a failure with no recorded causes is never
        // queued.
        if (pendingRetries.size >= 64 || causes.isEmpty()) return

        // Only failures caused by a socket timeout are queued for a retry
        if (causes.all { it !is SocketTimeoutException }) return
        // Requests are compared by identity so each one has at most one pending entry.
        if (pendingRetries.any { it.request.get() === request }) return
        pendingRetries.addLast(RetryEntry(request, target, null))
        scheduleRetry()
    }

    override fun onResourceReady(
        o: Any?,
        model: Any,
        target: saedvjrzmer_2<*>?,
        dataSource: DataSource,
    ): Boolean {

        if (Looper.myLooper() != Looper.getMainLooper()) return false
        if (target == null || viewOf(target) == null) return false

        (target.sazenipcmer() as? SingleRequest<*>)?.let { request ->
            val removed = pendingRetries.removeAll { it.request.get() === request }
            // removeRequest already reschedules when it returns true, so scheduling here only
            // covers the case where just pending entries were dropped.
            if (!removeRequest(request) && removed) scheduleRetry()
        }
        return false
    }

    fun removeRequest(request: SingleRequest<*>): Boolean {
        val entry = activeRetries.firstOrNull { it.request.get() === request }
        entry ?: return false
        activeRetries.remove(entry)
        scheduleRetry()
        return true
    }

    fun scheduleRetry() {
        if (pendingRetries.isEmpty()) {
            handler.removeCallbacks(retryRunnable)
            // MAX_VALUE marks that nothing is posted, so the next call always posts.
            scheduledTime = Long.MAX_VALUE
            return
        }
        // Delay the next retry while two or more retries are still active
        var triggerAt = SystemClock.uptimeMillis()
        if (activeRetries.size >= 2) {
            triggerAt += 500
        }
        // A post already due at or before the new time is kept. Example: posted for 1000, now 1200
        // with two active gives 1700, so 1000 stays.
        if (scheduledTime <= triggerAt) {
            return
        }
        handler.removeCallbacks(retryRunnable)
        scheduledTime = triggerAt
        handler.postAtTime(retryRunnable, scheduledTime)
    }

    class RetryEntry(
        request: Request,
        target: saedvjrzmer_2<*>,
        s: String?
    ) {
        /**
         * Weak references keep queued entries from holding finished requests or their targets in
         * memory.
         */
        val request = WeakReference(request)
        val target = WeakReference(target)
    }

    companion object {
        const val INITIAL_RETRY_COUNT = 0

        fun viewOf(target: saedvjrzmer_2<*>): View? = when (target) {
            is sacooselmer_2 -> target.samswcjwmer
            is saeqsudxmer_2 -> target.samswcjwmer
            else -> null
        }
    }
}
