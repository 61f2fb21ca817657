/*
 * Creates a RecyclerView row for video, inflating item_imageviewer_video unless a binding is
 * passed in; that layout must contain both an ImageView and an ExoVideoView2. The init block
 * registers a listener that forwards drag, restore and release events to the adapter listener with
 * this holder attached. It then passes the holder to ImageViewer.defaultViewer or, when that is
 * null, to a new DefaultItemBinder.
 */
package gallelin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cheers.samer.R
import com.github.iielse.imageviewer.ImageViewerAdapterListener
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import sadvkwmrmer.DefaultItemBinder
import dravalia.ImageViewer
import sagtmaiamer.ItemImageviewerVideoBinding

class VideoViewHolder(parent: ViewGroup, callback: ImageViewerAdapterListener, val binding: ItemImageviewerVideoBinding = LayoutInflater.from(parent.context)
    .inflate(R.layout.item_imageviewer_video, parent, false).let { view ->
        // Every required child view must be present in the inflated layout
        val imageView = view.findViewById<ImageView>(R.id.imageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView))
        val videoView = view.findViewById<ExoVideoView2>(R.id.videoView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.videoView))
        ItemImageviewerVideoBinding(view as FrameLayout, imageView, videoView)
    }
) : RecyclerView.ViewHolder(binding.root) {
    init {
        val listener = object : ExoVideoView2.Listener {
            override fun onDrag(view: ExoVideoView2, scale: Float) = callback.onDrag(this@VideoViewHolder, view, scale)
            override fun onRestore(view: ExoVideoView2, scale: Float) = callback.onRestore(this@VideoViewHolder, view, scale)
            override fun onRelease(view: ExoVideoView2) = callback.onRelease(this@VideoViewHolder, view)
        }
        // The listener is appended to the video view's listeners collection rather than set as the
        // only one, so any listeners already in it stay registered.
        binding.videoView.listeners.run { if (!contains(listener)) add(listener) }
        (ImageViewer.defaultViewer ?: DefaultItemBinder()).bind(this)
    }
}
