package norrivik

/**
 * 房间关注状态变化事件
 */
data class RoomFollowStatusChangeEvent(
        val roomId: String,
        val followStatus: String
)
