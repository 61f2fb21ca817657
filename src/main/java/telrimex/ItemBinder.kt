package telrimex

import androidx.recyclerview.widget.RecyclerView

/**
 * Binds an item into a holder; unbindItem releases what bindItem set on that holder.
 */
interface ItemBinder {
    fun bindItem(item: MediaItem, holder: RecyclerView.ViewHolder)

    fun unbindItem(holder: RecyclerView.ViewHolder)
}
