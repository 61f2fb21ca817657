/*
 * Push with pushType 42 whose Gson-mapped payload names a from-user and a to-user, plus cpLevel
 * and screenUrl, all as nullable strings.
 */
package app.room.data

import com.google.gson.annotations.SerializedName

class CpLevelUpgradePush : BasePush<CpLevelUpgradePush.CpLevelUpgradeBean>() {
    override fun pushType(): Int {
        return 42
    }

    /**
     * cpLevel and both user ids are private, so only the names, avatars and screenUrl have public
     * getters.
     */
    data class CpLevelUpgradeBean(
        @SerializedName("cpLevel") private val cpLevel: String?,
        @SerializedName("fromAvatar") val fromAvatar: String?,
        @SerializedName("fromNickname") val fromNickname: String?,
        @SerializedName("fromUserId") private val fromUserId: String?,
        @SerializedName("screenUrl") val screenUrl: String?,
        @SerializedName("toAvatar") val toAvatar: String?,
        @SerializedName("toNickname") val toNickname: String?,
        @SerializedName("toUserId") private val toUserId: String?
    )
}
