/*
 * Feeds gift items to a RecyclerView. Each item's viewType picks a holder class from
 * GiftViewTypeRegistry, which is built by reflection, and each bind hands the shared click
 * callback to the holder before filling it. Created holders are kept in holders so release can
 * clear every binding and drop the callback.
 */
package com.base.common.ui.adapter.giftDialog

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.network.bean.RoomGiftBean
import kotlin.jvm.internal.Lambda

class VoiceRoomGiftAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClickAction: ((RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO, Int) -> Unit)? = null
    var gifts: ArrayList<RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO>? = arrayListOf()
    val holders = arrayListOf<BaseVoiceRoomGiftViewHolder<*>>()

    override fun getItemCount(): Int = gifts?.size ?: 0

    /**
     * A null list or a null item falls back to type 0.
     */
    override fun getItemViewType(position: Int): Int = gifts?.get(position)?.viewType ?: 0


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseVoiceRoomGiftViewHolder<*>
        viewHolder.onItemClickAction = onItemClickAction
        viewHolder.bind(gifts?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Unknown view types or failed instantiation fall back to the default holder
        val holder = try {
            val holderClass = GiftViewTypeRegistry.viewTypeClasses[viewType]
            // Int::class.java is primitive int, so the holder needs a public (ViewGroup, int)
            // constructor; an unregistered type gives null, and the default holder is used.
            val cons = holderClass?.getConstructor(ViewGroup::class.java, Int::class.java)
            cons?.newInstance(parent, viewType)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: DefaultGiftViewHolder(parent, viewType)
        // Every holder created stays in this list until release, even after it is recycled.
        holders.add(holder)
        return holder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BaseVoiceRoomGiftViewHolder<*>
        super.onViewRecycled(viewHolder)
        viewHolder.clearBinding()
    }

    fun release() {
        try {
            holders.forEach { it.clearBinding() }
            holders.clear()
            onItemClickAction = null
        } catch (e: Exception) {
        }
    }
}
