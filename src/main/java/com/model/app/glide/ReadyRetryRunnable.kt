package com.model.app.glide

/**
 * The scheduled retry: drops active retries that are done, restarts the oldest queued request
 * while it is still its target's request, and schedules the next one.
 */
class ReadyRetryRunnable(private val listener: GlideTimeOutRetryListener) : Runnable {
    override fun run() {
        listener.scheduledTime = Long.MAX_VALUE
        listener.activeRetries.removeAll(ReadyRetryPredicate)
        val entry = listener.pendingRetries.removeFirstOrNull()
        val request = entry?.request?.get()
        if (request != null && entry.target.get()?.request === request) {
            listener.retryCounts[request] =
                (listener.retryCounts[request] ?: GlideTimeOutRetryListener.INITIAL_RETRY_COUNT) + 1
            listener.activeRetries.add(entry)
            request.clear()
            request.begin()
        }
        listener.scheduleRetry()
    }
}
