package telrimex

import androidx.recyclerview.widget.RecyclerView

import com.github.iielse.imageviewer.safrclvymer_2

/**
 * Adds a detach callback to the inherited holder callbacks.
 */
interface ViewHolderListener : safrclvymer_2 {
    fun onViewDetached(holder: RecyclerView.ViewHolder)

    fun onPageSelected(holder: RecyclerView.ViewHolder, viewCurrentPosition: Int)
}
