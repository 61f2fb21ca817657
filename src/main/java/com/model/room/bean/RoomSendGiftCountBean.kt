package com.model.room.bean

/**
 * Every field is nullable, and giftIcon is typed Any?, so callers must check its runtime type.
 */
data class RoomSendGiftCountBean(
    val hitNum: Int?,
    val sendUserAvatar: String?,
    val sendUserNick: String?,
    val weekStartType: String?,
    val weekStartUsername: String?,
    val recUserNickOrDesc: String?,
    val giftIcon: Any?,
    val userId: String?,
    val giftType: String?,
    val customizedName: String?,
    val rewardNumFormat: String?,
)
