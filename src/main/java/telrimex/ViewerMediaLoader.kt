/*
 * Loads a MediaItem into the viewer's widgets: full images into a subsampling image view,
 * thumbnails into a plain ImageView and video into an ExoVideoView2. Each call also gets the
 * holder that owns the view.
 */
package telrimex

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2

import gallelin.ImageViewHolder
import gallelin.VideoViewHolder

interface ViewerMediaLoader {
    fun loadImage(view: SubsamplingScaleImageView, item: MediaItem, viewHolder: ImageViewHolder)

    fun loadThumbnail(view: ImageView, item: MediaItem, viewHolder: RecyclerView.ViewHolder)

    fun loadVideo(view: ExoVideoView2, item: MediaItem, viewHolder: VideoViewHolder)
}
