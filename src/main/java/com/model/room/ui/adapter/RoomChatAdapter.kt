/*
 * Drives the room chat list. Each message's pushType serves as the view type and as the key into
 * the shared ViewHolderRegistry. onCreateViewHolder builds the registered holder class by
 * reflection, falling back to an empty holder when there is no class or construction fails.
 * Binding hands each holder the current callback before its message. On recycle, isRecycleEnabled
 * decides between the holder's recycle and destroy hooks.
 */
package com.model.room.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.RoomChatCallback
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder
import com.model.room.ui.adapter.chatviewholder.roomchat.base.EmptyViewHolder as DefaultRoomChatViewHolder
import app.room.data.BasePush as RoomChatMessage
import registry.ViewHolderRegistry

class RoomChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is re-assigned onto a holder on every bind, so changing it affects holders only when
     * they are next bound.
     */
    var callback: RoomChatCallback? = null

    val viewHolderRegistry: ViewHolderRegistry = ViewHolderRegistry.Companion.instance

    /**
     * The adapter does not observe this list, so callers that change it must notify the adapter
     * themselves.
     */
    var items = ArrayList<RoomChatMessage<*>>()
    var isRecycleEnabled = true
    var isEmptyState = false

    override fun getItemCount()
        = items.size

    override fun getItemViewType(position: Int)
        = items[position].pushType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder that reaches here must extend BaseRoomChatViewHolder, or this cast throws.
        val baseViewHolder = holder as BaseRoomChatViewHolder<*, *>
        baseViewHolder.userListener = callback
        baseViewHolder.bind(items[position])
    }


    /**
     * 创建ViewHolder-
     *
     * @param parent   parent
     * @param viewType ViewType
     * @return ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val registry = viewHolderRegistry
        // 按viewType反射创建已注册的ViewHolder，失败时返回null
        val viewHolder: BaseRoomChatViewHolder<*, *>? = try {
            // No entry for the view type yields null and falls back to the default holder.
            val holderClass = registry.holderClasses.get(viewType) as Class<*>?
            if (holderClass != null) {
                // The registered class needs a public constructor taking exactly (ViewGroup,
                // primitive int). Any other signature throws here and is caught below.
                holderClass.getConstructor(ViewGroup::class.java, Int::class.javaPrimitiveType)
                    .newInstance(parent, viewType) as BaseRoomChatViewHolder<*, *>
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Unregistered or failing types still render, using the default holder.
        return viewHolder ?: DefaultRoomChatViewHolder(parent, viewType)
    }


    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val baseViewHolder = holder as BaseRoomChatViewHolder<*, *>
        super.onViewDetachedFromWindow(baseViewHolder)
        baseViewHolder.onAttached()
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val baseViewHolder = holder as BaseRoomChatViewHolder<*, *>
        super.onViewRecycled(baseViewHolder)
        // When true, the holder is recycled for reuse. When false, it is destroyed.
        if (isRecycleEnabled) {
            baseViewHolder.onRecycled()
        } else {
            baseViewHolder.onDestroyed()
        }
    }
}

/** The name the room's main chat list uses for it. */
typealias ChatMessageAdapter = RoomChatAdapter
