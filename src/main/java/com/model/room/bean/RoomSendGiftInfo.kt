/*
 * Holds one room gift message. Gson fills each field from the JSON key in its SerializedName, and
 * any key the message lacks stays null. The getters below only read these fields back under other
 * names, and the week-star, customized and gold-reward checks turn the raw text flags into
 * booleans. The gift id stays private and goes out only through the GiftBaseData override.
 */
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
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("hitNum") val hitNum: Int? = null,
    @SerializedName("hitFlag") val hitFlag: String? = null,
    @SerializedName("giftType") val giftType: String? = null,
    @SerializedName("goldReward") val goldReward: String? = null,
    @SerializedName("cpItemCount") val cpItemCount: String? = null,
    @SerializedName("cpItemIcon") val cpItemIcon: String? = null,
) : GiftBaseData(null), Serializable {

    /**
     * Returns the message's own giftId, which is null when the JSON has none.
     */
    override fun getGiftId(): Int? = giftId

    // The gift banners and chat rows read these under their own names.
    val nickname: String? get() = sendUserNick
    val senderNick: String? get() = sendUserNick
    val fromNickname: String? get() = sendUserNick
    val giftCount: String? get() = giftNum
    val comboCount: String? get() = giftNum
    val weekStartType: String? get() = isWeekStartType
    /**
     * True only when the flag is exactly "YES" and a week-star name is present, so "yes" or an
     * empty name gives false.
     */
    val isWeekStar: Boolean get() = isWeekStartType == "YES" && !weekStartUsername.isNullOrEmpty()
    val hasWeekStartUsername: Boolean get() = isWeekStar
    /**
     * Needs giftType to be exactly "CUSTOMIZED" and a non-empty name, and the function below gives
     * the same value to callers that call rather than read.
     */
    val hasCustomizedName: Boolean get() = giftType == "CUSTOMIZED" && !customizedName.isNullOrEmpty()
    fun hasCustomizedName(): Boolean = hasCustomizedName
    /**
     * Only the exact text "YES" counts, so null or any other value is false.
     */
    val isGoldReward: Boolean get() = goldReward == "YES"

    /**
     * One receiver of the gift. The list and each of its entries may be null.
     */
    class RecvUser(
        @SerializedName("userId") val userId: String?,
        @SerializedName("nick") val nick: String?,
        @SerializedName("avatar") val avatar: String?,
    ) : Serializable
}
