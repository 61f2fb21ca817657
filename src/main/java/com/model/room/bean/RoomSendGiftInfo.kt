package com.model.room.bean

import com.google.gson.annotations.SerializedName
import gift.GiftBaseData
import java.io.Serializable

/**
 * Body of a room gift message: who sent which gift to whom.
 */
class RoomSendGiftInfo(
    @SerializedName("giftId") private val giftId: Int?,
    @SerializedName("giftNum") val giftNum: String?,
    @SerializedName("userAvatar") val sendUserAvatar: String?,
    @SerializedName("userNick") val sendUserNick: String?,
    @SerializedName("recvUserInfo") val recvUserInfo: List<RecvUser?>?,
    @SerializedName("roomId") val roomId: String?,
    @SerializedName("customized") val customized: String?,
    @SerializedName("isWeekStartType") val isWeekStartType: String?,
    @SerializedName("weekStartUsername") val weekStartUsername: String?,
    @SerializedName("weekStartUserAvatar") val weekStartUserAvatar: String?,
    @SerializedName("bannerUrl") val bannerUrl: String?,
    @SerializedName("customizedName") val customizedName: String?,
) : GiftBaseData(null), Serializable {

    override fun getGiftId(): Int? = giftId

    class RecvUser(
        @SerializedName("userId") val userId: String?,
        @SerializedName("nick") val nick: String?,
        @SerializedName("avatar") val avatar: String?,
    ) : Serializable
}
