/*
 * Gson-mapped contributor row in a PK record ranking.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class PkRecordDevoteRankItemBean(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("rewardGold")
    val rewardGold: String?,
    @SerializedName("rankNo")
    val rankNo: Int?
) {
    /**
     * Alias that returns name unchanged, null included.
     */
    val nickName get() = name
}
