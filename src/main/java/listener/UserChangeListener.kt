/*
 * Callbacks for when a room user is added or removed.
 */
package listener

import com.base.network.bean.RoomInfoBean

/**
 * 观察更改接口
 */
interface UserChangeListener {
    fun onUserAdded(user: RoomInfoBean.User)
    fun onUserRemoved(user: RoomInfoBean.User)
}
