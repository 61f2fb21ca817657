/*
 * Gson model for one user row of a PK ranking; every field, rankIndex and integralValue included,
 * is a nullable String, so callers parse numbers themselves.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class PkOverallRankingUserBean(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("integralValue")
    val integralValue: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("rankIndex")
    val rankIndex: String?,
    @SerializedName("rankingType")
    val rankingType: String?,
    @SerializedName("userId")
    val userId: String?
)
