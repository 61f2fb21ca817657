/*
 * Gson fills this sign-in response from JSON: per-day check-in entries, each with an optional
 * gift, plus counters and one extra gift. The getters below store nothing of their own and read
 * the constructor fields each time, so changing a var shows through them at once. Both nested
 * types are also Serializable, so the whole object graph can be serialized.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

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
    var hasClaimedExtGift: Boolean?,
    @SerializedName("todayIsSign")
    var todayIsSign: Boolean = false,
    @SerializedName("remddySize")
    var remddySize: Int?,
    @SerializedName("signSize")
    var signSize: Int?,
    @SerializedName("bigGiftConf")
    var bigGiftConf: SignTaskGiftDetail?
) : Serializable {
    // The week's check-in state under the names the sign-in dialog and its model read.
    val checkinDetails get() = checkinDetail
    /**
     * Both counters pass through unchanged and stay null when the JSON omits them.
     */
    val signedDays get() = signSize
    val remddyDays get() = remddySize
    val isTodayIsSign get() = todayIsSign

    /** The extra reward of the week (the one with day index -1). */
    var giftConf: SignTaskGiftDetail?
        get() = bigGiftConf
        set(value) {
            // giftConf has no backing field, so equals, hashCode and copy only see bigGiftConf.
            bigGiftConf = value
        }

    /**
     * Describes one day of the week, with its gift and whether it is signed or needs a make-up
     * check-in.
     */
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
    ) : Serializable {
        /**
         * Both aliases return hasCheckin, so a missing key reads as null, not false.
         */
        val isSigned get() = hasCheckin
        val isSign get() = hasCheckin
        val signDay get() = dayIndex
    }

    /**
     * Used both for the daily gifts and for the extra reward; reCheckinCost is kept as text, not a
     * number.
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
