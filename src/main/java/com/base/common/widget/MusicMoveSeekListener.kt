/*
 * Forwards the start and end of a SeekBar drag to the listener on a MusicMoveControlView, and
 * ignores progress changes while dragging, so the listener sees only the final position.
 */
package com.base.common.widget

import android.widget.SeekBar

// 拖拽监听器实现
class MusicMoveSeekListener(
    val musicMoveControlView: MusicMoveControlView
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        musicMoveControlView.listener?.onStartMove()
    }
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // 拖拽结束，回调监听器
        seekBar?.let {
            // The duration comes from the max of the control view's own seekBar, not from the bar
            // passed in.
            musicMoveControlView.listener?.onProgressChanged(
                progress = it.progress,
                duration = musicMoveControlView.controls.seekBar.max
            )
        }
    }
}
