package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Parsed by Gson, which leaves any missing key null, so readers must handle null in every nullable
 * field. todayIsSign is a primitive boolean and reads false when absent.
 */
data class AppSignTaskListBean(
    @SerializedName("checkinDetail")
    val checkinDetail: List<SignTaskCheckinDetail>?,
    @SerializedName("giftConfVOS")
    val giftConfVOS: List<SignTaskGiftDetail>?,
    @SerializedName("consecutiveDays")
    val consecutiveDays: Int?,
    @SerializedName("currentDayIndex")
    val currentDayIndex: Int?,
    @SerializedName("hasClaimedExtGift")
    val hasClaimedExtGift: Boolean?,
    @SerializedName("todayIsSign")
    var todayIsSign: Boolean = false,
    @SerializedName("remddySize")
    var remddySize: Int?,
    @SerializedName("signSize")
    var signSize: Int?,
    @SerializedName("bigGiftConf")
    var bigGiftConf: SignTaskGiftDetail?
) : Serializable {

    data class SignTaskCheckinDetail(
        @SerializedName("dayIndex")
        val dayIndex: Int?,
        @SerializedName("hasCheckin")
        val hasCheckin: Boolean?,
        @SerializedName("isReCheckin")
        private val isReCheckin: Boolean?,
        @SerializedName("giftConf")
        var giftConf: SignTaskGiftDetail?,
        @SerializedName("needRemddy")
        var needRemddy: Boolean?,
    ) : Serializable

    /**
     * Used by giftConfVOS, bigGiftConf and each check-in's giftConf. reCheckinCost is kept as a
     * string.
     */
    data class SignTaskGiftDetail(
        @SerializedName("dayIndex")
        val dayIndex: Int?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("reCheckinCost")
        val reCheckinCost: String?
    ) : Serializable
}
