/*
 * Logs a non-null friend relation, wraps it in a FriendRelationChangeEvent and posts it on the
 * EventBus. Null input is ignored.
 */
package landalix

import bus.EventBus
import com.blankj.utilcode.util.LogUtils
import model.FriendRelation

/**
 * @Description 好友关系变更事件处理器
 */
class FriendRelationChangeHandler : EventHandler<FriendRelation?>() {
    override fun handle(data: FriendRelation?) {
        if (data != null) {
            LogUtils.d("FriendRelationChangedTask", "发送好友关系变更事件: data=$data")
            EventBus.getInstance().post(FriendRelationChangeEvent(data))
        }
    }
}
