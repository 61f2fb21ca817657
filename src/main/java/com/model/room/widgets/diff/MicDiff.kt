package com.model.room.widgets.diff

/**
 * The part of a mic seat that changed, passed as a payload so only that part of the seat view is
 * rebound.
 */
enum class MicDiff {
    AVATAR,
    HEAD,
    NICKNAME,
    STATUS,
    LOCK,
    CHARM,
    MIC_GAME,
    GAME_MIC_ICON,
    BALOOT_READY,
}
