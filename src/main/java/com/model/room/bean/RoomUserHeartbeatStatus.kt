package com.model.room.bean

/**
 * The current user's presence in the room as the room connection reports it.
 */
enum class RoomUserHeartbeatStatus {
    Online,
    ReConnectOnline,
}
