/*
 * Gson-mapped bean of nullable strings: a private times value, plus public rewardNum and two
 * banner URL variants, arBannerScreenUrl and otherLangBannerScreenUrl.
 */
package app.room.data

import com.google.gson.annotations.SerializedName

data class LuckyScreensData(
    @SerializedName("times") private val times: String?,
    @SerializedName("rewardNum") val rewardNum: String?,
    @SerializedName("arBannerScreenUrl") val arBannerScreenUrl: String?,
    @SerializedName("otherLangBannerScreenUrl") val otherLangBannerScreenUrl: String?

)
