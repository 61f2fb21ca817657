/*
 * Displays VoiceRoomItemBean entries. For each view type, the holder class is looked up in
 * RoomInfoViewHolderFactory.classes and built by reflection. An unknown type or a failed
 * construction yields a DefaultRoomInfoViewHolder instead. Each bind gives the holder the current
 * itemClickCallback before binding its item.
 */
package com.model.room.ui.adapter.voiceRoomInfoV2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.model.room.ui.adapter.voiceRoomInfoV2.RoomInfoViewHolderFactory.VoiceRoomItemBean

class RoomInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<VoiceRoomItemBean?>()
    var itemClickCallback: FuncDialogCallback? = null

    override fun getItemViewType(position: Int): Int {
        val bean = items[position]
        return bean?.type?.viewType ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        try {
            val clazz = RoomInfoViewHolderFactory.classes[viewType]
            if (clazz != null) {
                // Reflection needs a public constructor taking exactly (ViewGroup, Int); if there
                // is none, NoSuchMethodException is thrown and caught below.
                return clazz.getConstructor(ViewGroup::class.java, Int::class.java)
                        .newInstance(parent, viewType) as BaseRoomInfoViewHolder<*>
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }

        // Unknown view types and failed instantiations fall back to the default holder
        return DefaultRoomInfoViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder must extend BaseRoomInfoViewHolder, otherwise this cast throws.
        holder as BaseRoomInfoViewHolder<*>
        holder.dialog = itemClickCallback
        holder.bind(items[position])
    }
}
