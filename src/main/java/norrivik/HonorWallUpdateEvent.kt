package norrivik

import com.base.common.event.eventData.HonorWallUpdateType

/**
 * 荣誉墙更新事件
 */
data class HonorWallUpdateEvent(
        val type: HonorWallUpdateType
)
