/*
 * Holds the Gson-mapped fields for a gift banner: sender, receiver, gift, room and week-star data.
 * Two derived flags turn raw string fields into booleans.
 */
package com.model.room.bean

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys userAvatar and userNick fill sendUserAvatar and sendUserNick, so sender data is
 * read under the send- names.
 */
data class AllRoomGiftSystemBannerAnimBean(
    /*
    * 是否是周星 YES 周星
    * */
    @SerializedName("isWeekStartType") var isWeekStartType: String?,

    @SerializedName("weekStartUsername") var weekStartUsername: String?,

    @SerializedName("bannerUrl") var bannerUrl: String?,

    // 发送人
    /**
     *  用户头像
     */
    @SerializedName("userAvatar") var sendUserAvatar: String?,
    /**
     * 用户昵称
     */
    @SerializedName("userNick") var sendUserNick: String?,
    /**
     * 礼物图标
     */
    @SerializedName("giftIcon") var giftIcon: String?,
    /**
     * 礼物个数
     */
    @SerializedName("giftNum") var giftNum: String?,

    // 接受人
    /**
     *  用户头像
     */
    @SerializedName("toUserAvatar") var toUserAvatar: String?,
    /**
     * 用户昵称
     */
    @SerializedName("toUserNick") var toUserNick: String?,

    @SerializedName("weekStartUserAvatar") var weekStartUserAvatar: String?,

    /**
     * 房间id
     */
    @SerializedName("roomId") var roomId: String?,

    @SerializedName("giftType") val giftType: String? = null,

    @SerializedName("customizedName") val customizedName: String? = null,

    @SerializedName("customizedAvatar") val customizedAvatar: String? = null
) {
    /**
     * True only for the exact string "YES"; null, "yes" or any other value gives false.
     */
    val isWeekStart: Boolean
        get() = isWeekStartType == "YES"

    /**
     * Both conditions must hold, e.g. giftType "CUSTOMIZED" with customizedName "" gives false.
     */
    val isCustomizedGift: Boolean
        get() = giftType == "CUSTOMIZED" && !customizedName.isNullOrEmpty()
}
