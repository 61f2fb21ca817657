/*
 * Holds one home banner user entry as Gson maps it from JSON, with every field nullable.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class HomeBannerCustomUserBean(

    @SerializedName("avatar")
    val avatar: String?,

    @SerializedName("nickname")
    val nickname: String?,

    @SerializedName("head")
    val head: String?,

    @SerializedName("userId")
    val userId: String?,

    @SerializedName("giftIcon")
    val giftIcon: String?,

    @SerializedName("giftBorder")
    val giftBorder: String?,
) {
    val avatarUrl get() = avatar
    /**
     * Returns head unchanged, so the frame URL is null whenever the reply omits head.
     */
    val avatarFrameUrl get() = head
}
