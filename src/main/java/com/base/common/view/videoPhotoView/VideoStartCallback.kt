/*
 * When the video renders, it hides the placeholder image and the holder's loadingView.
 */
package com.base.common.view.videoPhotoView

import android.view.View
import android.widget.ImageView
import com.cheers.samer.R
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import gallelin.VideoViewHolder

internal class VideoStartCallback(
    private val imageView: ImageView,
    private val hideAction: Runnable,
    private val videoPhotoView: VideoPhotoView,
    private val loadingHolder: VideoViewHolder
) : ExoVideoView.VideoRenderedListener {
    override fun onRendered(view: ExoVideoView) {
        imageView.visibility = View.GONE
        // Dropping the pending hideAction stops it from running later, because the image is
        // already hidden here.
        imageView.removeCallbacks(hideAction)
        loadingHolder.itemView.findViewById<View>(R.id.loadingView)?.visibility = View.GONE
    }
}
