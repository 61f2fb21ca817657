/*
 * Retries image loads that failed with a socket timeout, for view-backed targets on the app's
 * image host. onLoadFailed screens each failure by thread, target, request type, URI, retry count,
 * queue size and root cause, then appends a RetryEntry to pendingRetries and calls scheduleRetry.
 * onResourceReady and removeRequest drop a request from the pending or active lists and
 * reschedule. scheduleRetry keeps at most one post of the shared retryRunnable on the main
 * handler, with its due time held in scheduledTime. Both callbacks return early off the main
 * thread, so the collections are only changed there.
 */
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
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget

class GlideTimeOutRetryListener : RequestListener<Any> {

    val handler = Handler(Looper.getMainLooper())
    /**
     * Keys are held weakly, so counts go away once a request is collected; a missing key reads as
     * INITIAL_RETRY_COUNT.
     */
    val retryCounts = WeakHashMap<Request, Int>()
    val pendingRetries = ArrayDeque<RetryEntry>()
    val activeRetries = mutableListOf<RetryEntry>()
    /**
     * Long.MAX_VALUE means nothing is posted; any other value is the uptime at which retryRunnable
     * is due.
     */
    var scheduledTime = Long.MAX_VALUE
    val retryRunnable = ReadyRetryRunnable(this)

    override fun onLoadFailed(e: GlideException?, o: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) return false
        if (viewOf(target) == null) return false
        val request = target.request as? SingleRequest<*> ?: return false
        // A request that was an active retry leaves activeRetries before it can be queued again.
        removeRequest(request)
        val rawUri: Uri? = when (o) {
            is GlideUrl -> Uri.parse(o.toStringUrl())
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
        uri ?: return false
        val count = retryCounts[request] ?: INITIAL_RETRY_COUNT
        val causes = e?.rootCauses ?: emptyList()
        // A count of 5 or more stops any further retry of this request.
        if (count >= 5) return false
        // The queue is capped at 64 entries, and an exception with no root causes cannot show a
        // timeout.
        if (pendingRetries.size >= 64 || causes.isEmpty()) return false

        // Only failures caused by a socket timeout are queued for a retry
        if (causes.all { it !is SocketTimeoutException }) return false
        // A request already waiting in the queue is not added twice.
        if (pendingRetries.any { it.request.get() === request }) return false
        pendingRetries.addLast(RetryEntry(request, target, null))
        scheduleRetry()
        // Returning false leaves the failure to Glide's usual handling, so the target still shows
        // its error state.
        return false
    }

    override fun onResourceReady(
        o: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {

        if (Looper.myLooper() != Looper.getMainLooper()) return false
        if (target == null || viewOf(target) == null) return false

        (target.request as? SingleRequest<*>)?.let { request ->
            val removed = pendingRetries.removeAll { it.request.get() === request }
            // If the request was active, removeRequest has already rescheduled; otherwise a
            // reschedule is needed only when a pending entry went away, which cancels the post
            // once the queue is empty.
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
            scheduledTime = Long.MAX_VALUE
            return
        }
        // Delay the next retry while two or more retries are still active
        var triggerAt = SystemClock.uptimeMillis()
        if (activeRetries.size >= 2) {
            triggerAt += 500
        }
        // Posts only move earlier: with 1000 scheduled and triggerAt 1400, the post stays; with
        // 1400 scheduled and triggerAt 1100, it is reposted.
        if (scheduledTime <= triggerAt) {
            return
        }
        handler.removeCallbacks(retryRunnable)
        scheduledTime = triggerAt
        handler.postAtTime(retryRunnable, scheduledTime)
    }

    class RetryEntry(
        request: Request,
        target: Target<*>,
        s: String?
    ) {
        /**
         * Weak references keep a queued retry from holding its request or target in memory.
         */
        val request = WeakReference(request)
        val target = WeakReference(target)
    }

    companion object {
        const val INITIAL_RETRY_COUNT = 0

        /**
         * Only ViewTarget and CustomViewTarget yield a view; for any other target both callbacks
         * ignore the load.
         */
        fun viewOf(target: Target<*>): View? = when (target) {
            is ViewTarget<*, *> -> target.view
            is CustomViewTarget<*, *> -> target.view
            else -> null
        }
    }
}
