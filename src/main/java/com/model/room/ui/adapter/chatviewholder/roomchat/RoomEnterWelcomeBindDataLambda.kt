package com.model.room.ui.adapter.chatviewholder.roomchat

import android.view.View
import com.base.network.bean.RoomInfoBean
import com.model.room.bean.msgattachments.EnterRoomAttachment

/**
 * Acts as a View click callback. It rebuilds the entering user from the attachment when invoked.
 */
internal class RoomEnterWelcomeBindDataLambda(
    private val enterAttachment: EnterRoomAttachment?,
    private val holder: RoomEnterWelcomeViewHolder
) : Function1<View, Unit> {
    override fun invoke(itemView: View) {
        // Every field is null when the attachment is null. The user object is still passed on.
        val user = RoomInfoBean.User(
            enterAttachment?.nickname,
            enterAttachment?.avatar,
            enterAttachment?.userId,
            enterAttachment?.headCustomized,
            enterAttachment?.levelPicList
        )
        // When no listener is attached, the click does nothing.
        holder.listener?.onUserClick(user)
    }
}
