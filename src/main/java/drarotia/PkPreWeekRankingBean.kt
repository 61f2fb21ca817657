/*
 * Holds one ranking entry as Gson maps it from the JSON keys named in each annotation; every field
 * is a nullable String, so rank and score stay text and a missing key leaves null.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class PkPreWeekRankingBean(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("integralValue")
    val integralValue: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("rankIndex")
    val rankIndex: String?,
    @SerializedName("rankingType")
    val rankingType: String?,
    @SerializedName("userId")
    val userId: String?
) {
    override fun toString(): String {
        return "PkPreWeekRankingBean(avatar=$avatar, integralValue=$integralValue, nickname=$nickname, rankIndex=$rankIndex, rankingType=$rankingType, userId=$userId)"
    }
}
