package com.model.room.ui.adapter.chatviewholder.roomchat

import android.view.View
import com.base.network.bean.RoomInfoBean
import com.model.room.bean.RoomOnlineMemberBean as EnterRoomBean

/**
 * Acts as a View click callback. It rebuilds the entering user from the welcome bean when invoked.
 */
internal class RoomEnterWelcomeBindDataLambda(
    private val enterBean: EnterRoomBean?,
    private val holder: RoomEnterWelcomeViewHolder
) : Function1<View, Unit> {
    override fun invoke(itemView: View) {
        // Every field is null when the bean is null. The user object is still passed on.
        val user = RoomInfoBean.User(
            nickname = enterBean?.nick,
            avatar = enterBean?.avatar,
            id = enterBean?.userId,
            head = enterBean?.head,
            levelPicList = enterBean?.levelPicList
        )
        // When no listener is attached, the click does nothing.
        holder.userListener?.onUserClick(user)
    }
}
