package gallelin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.cheers.samer.R
import com.github.iielse.imageviewer.safrclvymer_2
import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2
import sadvkwmrmer.DefaultItemBinder
import dravalia.ImageViewer
import sagtmaiamer.ItemImageviewerSubsamplingBinding

/**
 * The construction rule matches the other holders: the root must be a FrameLayout and
 * subsamplingView must exist, or construction throws.
 */
class SubsamplingViewHolder(parent: ViewGroup, callback: safrclvymer_2, val binding: ItemImageviewerSubsamplingBinding = LayoutInflater.from(parent.context)
    .inflate(R.layout.item_imageviewer_subsampling, parent, false).let { view ->
        // The subsampling view must be present in the inflated layout
        val subsamplingView = view.findViewById<SubsamplingScaleImageView2>(R.id.subsamplingView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subsamplingView))
        ItemImageviewerSubsamplingBinding(view as FrameLayout, subsamplingView)
    }
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.subsamplingView.run {
            setMinimumScaleType(4)
            // Forwarded in the same order as the video holder: safrclvymer, then samswcjwmer, then
            // saywvofnmer.
            setListener(object : SubsamplingScaleImageView2.safrclvymer_2 {
                override fun safrclvymer(view: SubsamplingScaleImageView2, scale: Float) = callback.safrclvymer(this@SubsamplingViewHolder, view, scale)
                override fun sagnbrlamer(view: SubsamplingScaleImageView2, scale: Float) = callback.samswcjwmer(this@SubsamplingViewHolder, view, scale)
                override fun saveibgomer(view: SubsamplingScaleImageView2) = callback.saywvofnmer(this@SubsamplingViewHolder, view)
            })
        }
        (ImageViewer.defaultViewer ?: DefaultItemBinder()).bind(this)
    }
}
