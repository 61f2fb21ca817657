package listener

import com.base.network.bean.RoomInfoBean

/** A tap or a long press on a user in the room's chat list. */
interface UserClickListener {
    fun onUserClick(user: RoomInfoBean.User)

    fun onUserLongClick(user: RoomInfoBean.User)
}
