package com.base.common.widget.svga

/**
 * Called by OneByOneSvgaPlayView and VapAnimationView: onFinish when a clip ends, onError when a
 * load or playback fails, onStart when playback starts.
 */
interface AnimListener {
    fun onFinish()
    fun onError() {}
    fun onRepeat() {}
    fun onStart() {}
    fun onStop() {}
}
