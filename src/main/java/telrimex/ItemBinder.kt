package telrimex

import androidx.recyclerview.widget.RecyclerView
import viewer.Item

/**
 * Customizes the viewer's holders: initialize runs once when a holder is created, bindItem each
 * time an item is bound into it.
 */
interface ItemBinder {
    fun bindItem(item: Item, holder: RecyclerView.ViewHolder)

    fun initialize(holder: RecyclerView.ViewHolder)
}
