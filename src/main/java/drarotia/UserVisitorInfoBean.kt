package drarotia

import com.google.gson.annotations.SerializedName

/**
 * count and viewUserId are Ints while id and vipLevel are strings; Gson may leave absent strings
 * null.
 */
data class UserVisitorInfoBean(
    @SerializedName("count")
    val count: Int,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("vipLevel")
    val vipLevel: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("viewUserId")
    val viewUserId: Int
) {
    // The visit count, picture and VIP level (which picks the name's colours), as the visitor list reads them.
    val visitCount get() = count
    val avatarUrl get() = avatar
    val colors get() = vipLevel
}
