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
) {
    // The gift banner reads the sender's nickname under this name.
    val nickname: String? get() = sendUserNick
}

// The room's gift and lucky-bag banners build this bean under these names.
typealias GiftPlayInfo = RoomSendGiftCountBean
typealias RoomBannerMessage = RoomSendGiftCountBean
