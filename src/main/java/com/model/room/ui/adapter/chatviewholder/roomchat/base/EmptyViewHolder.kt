/*
 * Fallback holder whose binding is built around a FrameLayout parent and whose bindData only logs
 * an error, so the row stays blank.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import app.ui.binding.RoomItemBaseBinding

internal class EmptyViewHolder(
    parent: ViewGroup,
    layoutId: Int
) : BaseRoomChatViewHolder<RoomItemBaseBinding, Any>(parent, layoutId) {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RoomItemBaseBinding {
        // parent must be a FrameLayout or the cast throws.
        return RoomItemBaseBinding(parent as FrameLayout, 5)
    }

    override fun bindData(data: Any?) {
        // Logged on every bind; no view is filled.
        LogUtils.e(
            "EmptyHolder",
            "bindData,看那里的类型绑定出错了 VoiceRoomChatDefaultFactory."
        )
    }

}
