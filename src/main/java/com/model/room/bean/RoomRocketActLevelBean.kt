package com.model.room.bean

/**
 *  描述：活动等级背景 RocketActLevel 对象
 */
data class RoomRocketActLevelBean(
    val iconId: Int,
    var selected: Boolean,
    val animationUrl: String? = null,
    val animationType: String? = null
) {
    // The level adapter's names for the same values.
    val imageResId get() = iconId
    val resourceUrl get() = animationUrl
    val animResourceType get() = animationType
}
