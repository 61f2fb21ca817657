package drarotia

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable strings; registerTime is kept unparsed as text.
 */
data class InviteUserInfoBean(
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("registerTime") val registerTime: String?,
    @SerializedName("userId") val userId: String?
) {
    /** When the invited user joined, as the invited-users list shows it. */
    val joinTime get() = registerTime
}
