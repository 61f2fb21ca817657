// Stands in for an ExoPlayer 2.15 analytics task (a queued listener event), which the pinned and
// served ExoPlayer 2.14.2 lacks; DispatchRunnable's branch 16 runs one. Nothing in the app creates it.
package com.google.android.exoplayer2.analytics

class saldzufamer_2(private val event: Runnable) {
    fun sagnbrlamer() = event.run()
}
