/*
 * Forwards the user to onUserClick of the holder's listener, read when invoked; nothing happens if
 * user or listener is null.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat.base

import android.view.View
import com.base.network.bean.RoomInfoBean
import androidx.viewbinding.ViewBinding

class BindUserView4(
    private val user: RoomInfoBean.User?,
    private val holder: BaseRoomChatWithUserViewHolder<*, *>
) : (View) -> Unit {
    override fun invoke(p1: View) {
        user?.let { holder.userListener?.onUserClick(it) }
    }
}
