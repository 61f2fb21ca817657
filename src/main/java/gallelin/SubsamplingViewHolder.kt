/*
 * Creates a RecyclerView row around a SubsamplingScaleImageView2, inflating
 * item_imageviewer_subsampling unless a binding is passed in. The init block first sets the view's
 * minimum scale type. It then routes the view's drag, restore and release callbacks to the adapter
 * listener with this holder attached. Only after that is the holder passed to
 * ImageViewer.defaultViewer or, when that is null, to a new DefaultItemBinder.
 */
package gallelin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.cheers.samer.R
import com.github.iielse.imageviewer.ImageViewerAdapterListener
import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2
import sadvkwmrmer.DefaultItemBinder
import dravalia.ImageViewer
import sagtmaiamer.ItemImageviewerSubsamplingBinding

class SubsamplingViewHolder(parent: ViewGroup, callback: ImageViewerAdapterListener, val binding: ItemImageviewerSubsamplingBinding = LayoutInflater.from(parent.context)
    .inflate(R.layout.item_imageviewer_subsampling, parent, false).let { view ->
        // The subsampling view must be present in the inflated layout
        val subsamplingView = view.findViewById<SubsamplingScaleImageView2>(R.id.subsamplingView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subsamplingView))
        /**
         * The view is inflated with attachToRoot false, which leaves attaching the row to
         * RecyclerView. The root must be a FrameLayout, or the cast throws.
         */
        ItemImageviewerSubsamplingBinding(view as FrameLayout, subsamplingView)
    }
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.subsamplingView.run {
            setMinimumScaleType(4)
            setListener(object : SubsamplingScaleImageView2.Listener {
                override fun onDrag(view: SubsamplingScaleImageView2, scale: Float) = callback.onDrag(this@SubsamplingViewHolder, view, scale)
                override fun onRestore(view: SubsamplingScaleImageView2, scale: Float) = callback.onRestore(this@SubsamplingViewHolder, view, scale)
                override fun onRelease(view: SubsamplingScaleImageView2) = callback.onRelease(this@SubsamplingViewHolder, view)
            })
        }
        (ImageViewer.defaultViewer ?: DefaultItemBinder()).bind(this)
    }
}
