package com.model.room.bean

/**
 * @property avatar String 主播图像
 * @property title String 主播标题
 * @property rocketAnimUrl String 火箭动效
 * @property borderAnimUrl String 边框动效
 * @property topBannerAnimUrl String 头部横幅动效
 */
data class RoomRocketActAnimBean(
    val avatar: String,
    val title: String,
    val rocketAnimUrl: String,
    val borderAnimUrl: String,
    val topBannerAnimUrl: String
)
