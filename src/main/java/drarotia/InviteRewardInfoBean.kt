package drarotia

import com.google.gson.annotations.SerializedName

/**
 * rewardTime and rewardCoins are strings; convert them before sorting or summing.
 */
data class InviteRewardInfoBean(
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("rewardTime") val rewardTime: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("rewardCoins") val rewardCoins: String?
) {
    /** The coins this invite earned, as the reward list shows them. */
    val bound get() = rewardCoins
}
