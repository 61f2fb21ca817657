package com.base.common.widget.svga

/**
 * Called by OneByOneSvgaPlayView: onFinish when a clip ends, onSkip when a load fails.
 */
interface AnimListener {
    fun onFinish()
    fun onSkip()
    fun onRepeat()
}
