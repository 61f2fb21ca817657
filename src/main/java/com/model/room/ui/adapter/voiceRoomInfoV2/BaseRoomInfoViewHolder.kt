/*
 * Gives every room-info holder the same shell. itemView is a new FrameLayout that fills the
 * parent's width and wraps its height. On first access, binding inflates RoomItemBaseBinding into
 * that frame and places the subclass's binding inside its container.
 */
package com.model.room.ui.adapter.voiceRoomInfoV2

import android.app.ActionBar
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.model.room.ui.adapter.voiceRoomInfoV2.RoomInfoViewHolderFactory.VoiceRoomItemBean
import app.ui.binding.RoomItemBaseBinding

abstract class BaseRoomInfoViewHolder<BD : ViewBinding>(val parent: ViewGroup, viewType: Int)
    : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
        layoutParams = ActionBar.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
}) {

    var dialog: FuncDialogCallback? = null

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup): BD

    val binding: BD by lazy {
        val container = RoomItemBaseBinding.inflate(LayoutInflater.from(parent.context), itemView as ViewGroup).container
        createBinding(LayoutInflater.from(parent.context), container).also { stub ->
            if (stub.root.parent == null) {
                container.addView(stub.root)
            }
        }
    }

    abstract fun bind(item: VoiceRoomItemBean?)
}
