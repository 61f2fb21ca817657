/*
 * Video listener whose release, restore and drag callbacks all do nothing, so those gestures add
 * no behavior.
 */
package com.base.common.view.videoPhotoView

import com.github.iielse.imageviewer.widgets.video.ExoVideoView2

/**
 * Every callback is empty.
 */
internal class NoOpVideoListener : ExoVideoView2.Listener {
    override fun onRelease(view: ExoVideoView2) {
    }

    override fun onRestore(view: ExoVideoView2, fraction: Float) {
    }

    override fun onDrag(view: ExoVideoView2, fraction: Float) {
    }
}
