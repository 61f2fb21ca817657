/*
 * On animation end, picks from the state's end mode whether to restart at one of two indexes or
 * clear the drawable, then finishes; repeats go to the state.
 */
package com.lib.pag

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class PagAnimatorListener(
    val playback: PagPlayback,
    val firstIndex: Int,
    val secondIndex: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        playback.isCanShow = false
        playback.isRendering = true
        when (playback.state.endMode().ordinal) {
            0 -> playback.start(firstIndex)
            1 -> playback.start(secondIndex)
            2 -> {
                // Nothing stays pending, and the drawable loses its bitmap so nothing stays drawn.
                playback.pendingIndex = -1
                playback.drawable?.apply {
                    source = null
                    invalidateSelf()
                }
            }
        }
        playback.finish()
    }

    override fun onAnimationRepeat(animation: Animator) {
        playback.state.onRepeat()
    }
}
