/*
 * Creates a RecyclerView row around a PhotoView2, inflating item_imageviewer_photo unless a
 * binding is passed in. Drag, restore and release gestures from the photo view are forwarded to
 * the adapter listener together with this holder. Once the listener is set, the holder is handed
 * to ImageViewer.defaultViewer, or to a new DefaultItemBinder when that is null.
 */
package gallelin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.cheers.samer.R
import com.github.iielse.imageviewer.ImageViewerAdapterListener
import com.github.iielse.imageviewer.widgets.PhotoView2
import sadvkwmrmer.DefaultItemBinder
import dravalia.ImageViewer
import sagtmaiamer.ItemImageviewerPhotoBinding

class PhotoViewHolder(parent: ViewGroup, callback: ImageViewerAdapterListener, val binding: ItemImageviewerPhotoBinding = LayoutInflater.from(parent.context)
    .inflate(R.layout.item_imageviewer_photo, parent, false).let { view ->
        // The photo view must be present in the inflated layout
        val photoView = view.findViewById<PhotoView2>(R.id.photoView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.photoView))
        /**
         * The layout root is cast to FrameLayout, so a layout with a different root type fails
         * here with ClassCastException.
         */
        ItemImageviewerPhotoBinding(view as FrameLayout, photoView)
    }
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.photoView.setListener(object : PhotoView2.Listener {
            override fun onRestore(view: PhotoView2, scale: Float) = callback.onRestore(this@PhotoViewHolder, view, scale)
            override fun onRelease(view: PhotoView2) = callback.onRelease(this@PhotoViewHolder, view)
            override fun onDrag(view: PhotoView2, scale: Float) = callback.onDrag(this@PhotoViewHolder, view, scale)
        })
        (ImageViewer.defaultViewer ?: DefaultItemBinder()).bind(this)
    }
}
