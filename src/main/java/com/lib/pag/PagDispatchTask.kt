/*
 * Runs in one of two modes chosen by the constructor. Mode 0 delivers a decoded frame to a
 * playback. It drops stale request ids, retries a null bitmap after a delay up to a limit, and
 * swaps a good bitmap into the drawable before scheduling the next frame. Mode 1 sets up a GL
 * renderer for a trajectory view on a surface texture and drains its queued draw requests. On any
 * error it resets the view's state.
 */
package com.lib.pag

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import androidx.camera.camera2.internal.IntValueTask
import com.base.common.utils.log.LogUtil
import com.base.common.widget.trajectory_anim.GiftTrajectoryGLTextureView

class PagDispatchTask : Runnable {
    val mode: Int
    val id: Int
    val owner: Any
    val payload: Any?
    val value: Int

    constructor(
        id: Int,
        playback: PagPlayback,
        bitmap: Bitmap?,
        value: Int,
    ) {
        mode = 0
        this.id = id
        owner = playback
        payload = bitmap
        this.value = value
    }

    constructor(
        view: GiftTrajectoryGLTextureView,
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        mode = 1
        owner = view
        payload = surfaceTexture
        // In mode 1, id and value carry the surface width and height.
        id = width
        value = height
    }

    override fun run() {
        if (mode == 0) {
            val playback = owner as PagPlayback
            if (id != playback.currentRequestId) {
                return
            }
            playback.isDecoding = false
            val bitmap = payload as Bitmap?
            if (bitmap == null) {
                // With nothing pending, the failed frame is not retried.
                if (playback.pendingIndex < 0) {
                    playback.finish()
                    return
                }
                // A failed frame is retried a few times before giving up.
                if (++playback.retryCount >= 5) {
                    playback.giveUp()
                    return
                }
                playback.isDecoding = true
                PagPlayback.handler.postDelayed(IntValueTask(id, playback, 4), 80L)
                return
            }
            playback.retryCount = 0
            if (playback.pendingIndex >= 0) {
                val drawable = playback.drawable
                // The previous bitmap is kept as currentSource before the new one replaces it.
                playback.currentSource = drawable?.source
                drawable?.apply {
                    source = bitmap
                    invalidateSelf()
                }
                // The cursor records which frame index is now shown.
                playback.frameCursor = value
                playback.scheduleFrame()
            }
            playback.finish()
            return
        }

        val view = owner as GiftTrajectoryGLTextureView
        val surfaceTexture = payload as SurfaceTexture
        try {
            view.renderer.init(surfaceTexture, id, value)
            view.isReady = true
            while (true) {
                val request = view.queue.poll() ?: break
                view.renderer.draw(request)
            }
            view.renderer.flush()
            // Draws are still active, so another draw is requested.
            if (view.activeCount > 0) {
                view.requestDraw()
            }
        } catch (error: Throwable) {
            // Any failure leaves the view not ready, drops queued requests and releases the
            // renderer.
            view.isReady = false
            view.isRendering.set(false)
            view.queue.clear()
            view.activeCount = 0
            view.renderer.release()
            LogUtil.e(view.TAG, "init GL failed: ${error.message}", error)
        }
    }
}
