package com.base.common.view.videoPhotoView

import android.view.View
import androidx.lifecycle.Lifecycle
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import gallelin.VideoViewHolder

/**
 * Runs once the page change has settled: the video page that was left releases its player and
 * shows its cover again. Disposed with the viewer's lifecycle.
 */
class VideoTimerObserver(
    private val player: ExoVideoView2,
    private val holder: VideoViewHolder,
    lifecycle: Lifecycle
) : LifecycleBoundObserver<Long>(lifecycle) {

    override fun onNext(t: Long) {
        player.release()
        holder.binding.imageView.visibility = View.VISIBLE
    }
}
