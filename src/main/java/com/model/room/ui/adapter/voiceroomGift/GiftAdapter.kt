/*
 * Feeds gift display items to holders chosen by view type, copying its click listener and selected
 * position into each holder at bind time. It keeps every holder it creates, so selectPosition can
 * restyle all of them without a data change notification, and release can drop their listeners.
 * The list of holders only shrinks in release.
 */
package com.model.room.ui.adapter.voiceroomGift

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.network.bean.RoomGiftBean

class GiftAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO>? = ArrayList()
    var clickListener: GiftBinder? = null
    val holders = ArrayList<BaseRoomGiftViewHolder<*>>()
    var selectedPosition = -1

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * A null entry in the list falls back to view type 0.
     */
    override fun getItemViewType(position: Int): Int = items?.get(position)?.viewType ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = try {
            // The holder class registered for the view type is built through its (ViewGroup, Int)
            // constructor. If no class is registered, or reflection throws,
            // DefaultRoomGiftViewHolder is used instead.
            GiftHolderRegistry.holders.get(viewType)?.getConstructor(ViewGroup::class.java, Int::class.java)?.newInstance(parent, viewType)
                ?: DefaultRoomGiftViewHolder(parent, viewType)
        } catch (e: Exception) { e.printStackTrace();
            DefaultRoomGiftViewHolder(parent, viewType)
        }
        holders.add(viewHolder)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseRoomGiftViewHolder<*>).clickListener = clickListener
        holder.selectedPosition = selectedPosition
        // The listener is assigned first so bind() sees the adapter's current listener.
        holder.bind(items?.get(position))
        // This true-then-false pair matches selectPosition, so a freshly bound row and a
        // reselected row end in the same state.
        holder.updateSelection(true)
        holder.updateSelection(false)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as BaseRoomGiftViewHolder<*>).clearClickListener()
    }

    fun release() {
        try {
            holders.forEach {
                it.clearClickListener()
                it.clickListener = null
            }
            holders.clear()
            clickListener = null
            selectedPosition = -1
        } catch (_: Exception) { }
    }

    fun selectPosition(position: Int) {
        selectedPosition = position
        holders.forEach {
            it.selectedPosition = position
            it.updateSelection(true)
            it.updateSelection(false)
        }
    }
}
