/*
 * Push with pushType 48 whose payload carries a user's avatar, nickname, roomId, private userId
 * and two banner URLs.
 */
package app.room.data

import com.google.gson.annotations.SerializedName

class UserInfoPush : BasePush<UserInfoPush.Data>() {
    override fun pushType(): Int {
        return 48
    }

    /**
     * bannerRTL and bannerLTR are filled from the JSON keys arDriftUrl and driftUrl, not from
     * their own names.
     */
    data class Data(
        @SerializedName("avatar") val avatar: String?,
        @SerializedName("nickname") val nickname: String?,
        @SerializedName("roomId") val roomId: String?,
        @SerializedName("userId") private val userId: String?,
        @SerializedName("arDriftUrl") val bannerRTL: String?,
        @SerializedName("driftUrl") val bannerLTR: String?
    )
}
