/*
 * Ties a GiftTrajectoryRenderer's drawing to a lifecycle. Resume sets the renderer's shared
 * started flag and calls startDrawing. Pause clears the flag. Destroy drops queued gifts, the
 * surface holder, pending handler work and the draw thread.
 */
package com.model.room.widgets.trajectory_anim

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import trajectory.GiftTrajectoryRenderer
import java.util.concurrent.atomic.AtomicBoolean

class TrajectoryLifecycleObserver(val surfaceView: GiftTrajectoryRenderer) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                surfaceView.pendingGifts.clear()
                surfaceView.surfaceHolder = null
                surfaceView.drawHandler.removeCallbacksAndMessages(null)
                // Runs after the handler queue is emptied, so quitSafely has no queued draw
                // message left to deliver.
                surfaceView.drawThread.quitSafely()
            }

            Lifecycle.Event.ON_PAUSE -> {
                val started: AtomicBoolean = surfaceView.started
                if (started.get()) {
                    started.set(false)
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                val started: AtomicBoolean = surfaceView.started
                // The check keeps a repeated resume from starting drawing again while started is
                // already true.
                if (!started.get()) {
                    started.set(true)
                    surfaceView.startDrawing()
                }
            }

            else -> {}
        }
    }
}
