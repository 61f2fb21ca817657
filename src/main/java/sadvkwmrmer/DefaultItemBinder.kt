package sadvkwmrmer

import androidx.recyclerview.widget.RecyclerView
import telrimex.ItemBinder

/** Initializes a new viewer holder through the open viewer's item binder, if it has one. */
class DefaultItemBinder(private val binder: ItemBinder? = null) {
    fun bind(holder: RecyclerView.ViewHolder) {
        binder?.initialize(holder)
    }
}
