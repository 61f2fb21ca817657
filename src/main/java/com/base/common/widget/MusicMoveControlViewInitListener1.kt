/*
 * On click, offers the listener the opposite of isPlaying; only if onSwitchChanged returns true
 * are a user action reported, isPlaying flipped and the play status redrawn.
 */
package com.base.common.widget

import android.view.View

class MusicMoveControlViewInitListener1(private val musicMoveControlView: MusicMoveControlView) : (View) -> Unit {
    override fun invoke(v: View) {
        musicMoveControlView.listener?.let {
            if (it.onSwitchChanged(!musicMoveControlView.isPlaying)) {
                musicMoveControlView.listener?.onUserAction()
                musicMoveControlView.isPlaying = !musicMoveControlView.isPlaying
                musicMoveControlView.setPlayStatus(musicMoveControlView.isPlaying)
            }
        }
    }
}
