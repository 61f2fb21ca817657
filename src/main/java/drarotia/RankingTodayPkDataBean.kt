/*
 * Gson-mapped model with two nullable avatar strings, read from "charmRankFirstAvatar" and
 * "wealthRankFirstAvatar".
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class RankingTodayPkDataBean(
    @SerializedName("charmRankFirstAvatar")
    val charmRankFirstAvatar: String?,
    @SerializedName("wealthRankFirstAvatar")
    val wealthRankFirstAvatar: String?
)
