package event

import com.base.common.event.eventData.HonorWallUpdateType
import java.io.Serializable

/**
 * Posted when an honor wall changes; receivers read the wall as type (or updateType).
 */
data class HonorWallUpdateEvent(val type: HonorWallUpdateType) : Serializable {
    val updateType: HonorWallUpdateType get() = type
}

typealias HonorWallEvent = HonorWallUpdateEvent
