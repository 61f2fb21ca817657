/*
 * Reports a seek to the panel's listener only when the user releases the seek bar. It ignores
 * progress changes during a drag and the start of a touch.
 */
package com.base.common.widget.musiccontrol

import android.widget.SeekBar

class SeekBarProgressListener(private val musicPlayControlView: MusicPlayControlView) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar != null) {
            val progress = seekBar.progress
            // The progress is in milliseconds once setProgress has set max to a positive duration.
            musicPlayControlView.musicPlayerListener?.onSeek(progress, seekBar.max)
        }
    }
}
