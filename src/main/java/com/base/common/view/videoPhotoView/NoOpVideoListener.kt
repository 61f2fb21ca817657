package com.base.common.view.videoPhotoView

import com.github.iielse.imageviewer.widgets.video.ExoVideoView2

/**
 * Every callback is empty; prepared and buffered values are ignored.
 */
internal class NoOpVideoListener : ExoVideoView2.sagnbrlamer_2 {
    override fun saveibgomer(view: ExoVideoView2) {
    }

    override fun sagnbrlamer(view: ExoVideoView2, prepared: Float) {
    }

    override fun safrclvymer(view: ExoVideoView2, buffered: Float) {
    }
}
