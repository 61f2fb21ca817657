package norrivik

/**
 * 房间配置刷新事件
 */
data class RoomConfigRefreshEvent(
        val roomId: String?,
        val micMode: String?,
        val bgId: String?,
        val bgUrl: String?
)
