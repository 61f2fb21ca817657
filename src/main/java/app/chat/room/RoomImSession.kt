/*
 * Holds a room's id, name, avatar and IM ids with an unread counter. Like GameRoomChat, but
 * without a mic mode, it registers a NIM message-status observer on construction, tagged 2.
 */
package app.chat.room

import com.model.app.NotificationObserver as ChatObserver
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve

class RoomImSession(
    val roomId:String,
    val roomName:String,
    val avatarUrl:String,
    val imIds:List<String>
) {
    var unreadCount:Int = 0
    val msgService = NIMClient.getService(MsgService::class.java)
    val msgServiceObserve = NIMClient.getService(MsgServiceObserve::class.java)
    val observer = ChatObserver(this,2)
    init {
        msgServiceObserve.observeMsgStatus(observer, true)
    }
}
