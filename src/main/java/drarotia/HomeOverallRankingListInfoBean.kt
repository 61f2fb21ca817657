/*
 * Gson model for three nullable string lists read from JSON; the read-only properties below return
 * the same lists unchanged under shorter names.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class HomeOverallRankingListInfoBean(
    @SerializedName("charmRankingUserAvatarList")
    val charmRankingUserAvatarList: List<String>?,
    @SerializedName("roomRankingBgList")
    val roomRankingBgList: List<String>?,
    @SerializedName("wealthRankingUserAvatarList")
    val wealthRankingUserAvatarList: List<String>?
) {
    // The rank entry's names for the three rows.
    val wealthAvatars get() = wealthRankingUserAvatarList
    val charmAvatars get() = charmRankingUserAvatarList
    /**
     * Reads roomRankingBgList, so it yields that field's list as is; null passes through.
     */
    val roomAvatars get() = roomRankingBgList
}
