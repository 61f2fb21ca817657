package listener

import com.base.network.bean.RoomInfoBean

/** A tap on a chat message's avatar or on its sender's name. */
interface UserItemListener {
    fun onAvatarClick(user: RoomInfoBean.User)

    fun onNameClick(user: RoomInfoBean.User)
}
