package com.model.room.bean

/**
 *  描述：活动等级背景 RocketActLevel 对象
 */
data class RoomRocketActLevelBean(
    val iconId: Int,
    var isSelect: Boolean,
    val animUrl: String? = null,
    val animResourceType: String? = null
)
