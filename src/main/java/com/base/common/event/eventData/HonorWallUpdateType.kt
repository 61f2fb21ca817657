package com.base.common.event.eventData

/**
 * The honor wall that changed, carried by HonorWallUpdateEvent so each wall page reloads only on
 * its own kind.
 */
enum class HonorWallUpdateType {
    GiftWall,
    RidesWall,
    MedalWall,
    HeadWearWall,
    NameplateWall
}
