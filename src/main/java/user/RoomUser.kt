package user

import com.google.gson.annotations.SerializedName

/**
 * A user as a search finds them: who they are, how they show (avatar, region, gender) and the
 * medals and wealth level shown beside their name.
 */
data class RoomUser(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatarUrl") val avatarUrl: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("medal1") val medal1: String? = null,
    @SerializedName("medal3") val medal3: String? = null,
    @SerializedName("wealthLevelPicUrl") val wealthLevelPicUrl: String? = null
)
