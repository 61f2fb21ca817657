package landalix

import model.FriendRelation

/**
 * @Description 好友关系变更事件
 */
data class FriendRelationChangeEvent(
    val data: FriendRelation
)
