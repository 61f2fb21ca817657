package com.model.app.glide

// True for retries whose request is gone, replaced on its target or no longer running
internal object ReadyRetryPredicate : (GlideTimeOutRetryListener.RetryEntry) -> Boolean {
    override fun invoke(retry: GlideTimeOutRetryListener.RetryEntry): Boolean {
        val request = retry.request.get() ?: return true
        val target = retry.target.get()
        // A cleared target gives null, which never matches the request, so the entry counts as
        // ready.
        return target?.request !== request || !request.isRunning
    }
}
