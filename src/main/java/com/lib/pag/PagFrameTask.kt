/*
 * Renders one frame, mapping exceptions and out-of-memory to a null bitmap, then posts it with the
 * request id and frame index to the handler.
 */
package com.lib.pag

import android.graphics.Bitmap

class PagFrameTask(
    val decoder: PagPlayback.DecodeThreadHolder,
    val frameIndex: Int,
    val bitmap: Bitmap?,
    val requestId: Int,
    val playback: PagPlayback,
) : Runnable {
    override fun run() {
        val rendered = try {
            decoder.render(bitmap, frameIndex)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
        PagPlayback.handler.post(PagDispatchTask(requestId, playback, rendered, frameIndex))
    }
}
