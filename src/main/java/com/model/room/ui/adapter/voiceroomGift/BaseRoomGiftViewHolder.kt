/*
 * Holds one gift cell inside a FrameLayout that spans the parent's width and wraps its height, and
 * builds the real views lazily. The first read of binding inflates a shared base item into that
 * frame. It then asks the subclass's createBinding for its views under the base item's container
 * and keeps the result for every later read.
 */
package com.model.room.ui.adapter.voiceroomGift

import android.app.ActionBar
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.RoomItemBaseBinding
import com.base.network.bean.RoomGiftBean

abstract class BaseRoomGiftViewHolder<BD: ViewBinding>(val parentView: ViewGroup, viewType: Int) : RecyclerView.ViewHolder(
    FrameLayout(parentView.context).apply {
        layoutParams = ActionBar.LayoutParams(
            ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT
        )
    }
){
    var clickListener: GiftBinder? = null
    var selectedPosition = -1

    private val bindingLazy: Lazy<BD> = lazy {
        val inflate1 = RoomItemBaseBinding.inflate(LayoutInflater.from(parentView.context), itemView as ViewGroup)
        val inflate2 = createBinding(LayoutInflater.from(parentView.context), inflate1.container)
        // The root is added only if the subclass left it unattached, since adding a view that
        // already has a parent throws.
        if (inflate2.root.parent == null) {
            inflate1.container.addView(inflate2.root)
        }
        inflate2
    }
    val binding: BD get() = bindingLazy.value

    open fun clearClickListener() {
        try {
            binding.root.setOnClickListener(null)
        } catch (_: Exception) { }
    }

    abstract fun bind(vo: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?)
    abstract fun updateSelection(isSelf: Boolean)
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BD
}
