/*
 * Holds one reward entry as Gson reads it. Every field is a nullable string, so rewardNum and the
 * two type codes need null checks or parsing before use.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class PkRewardBean(
    @SerializedName("id")
    val id: String?,
    @SerializedName("pkRewardId")
    val pkRewardId: String?,
    @SerializedName("rewardImage")
    val rewardImage: String?,
    @SerializedName("rewardName")
    val rewardName: String?,
    @SerializedName("rewardNum")
    val rewardNum: String?,
    @SerializedName("rewardRelId")
    val rewardRelId: String?,
    @SerializedName("rewardType")
    val rewardType: String?,
    @SerializedName("type")
    val type: String?,
)
