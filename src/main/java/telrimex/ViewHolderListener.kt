/*
 * Extends the image viewer's adapter listener with callbacks for when a holder is detached and
 * when a page is selected at a given position.
 */
package telrimex

import androidx.recyclerview.widget.RecyclerView

import com.github.iielse.imageviewer.ImageViewerAdapterListener

interface ViewHolderListener : ImageViewerAdapterListener {
    fun onViewDetached(holder: RecyclerView.ViewHolder)

    fun onPageSelected(holder: RecyclerView.ViewHolder, viewCurrentPosition: Int)
}
