package drarotia

import com.base.network.bean.AppImageInfoBean
import com.base.network.bean.UserInfoBean
import bean.UserDisplayNumberInfoBean
import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin non-null types, so absent info, user, lists or displayNumber still
 * read as null; the block flags are mutable.
 */
data class UserOtherInfoBean(
    @SerializedName("info")
    var info: UserOtherInfoDataBean,
    @SerializedName("user")
    var user: UserInfoBean,
    @SerializedName("images")
    var images: List<AppImageInfoBean>,
    @SerializedName("liked")
    val liked: String? = null,
    @SerializedName("videos")
    val videos: List<AppImageInfoBean>,
    @SerializedName("displayNumber")
    val displayNumber: UserDisplayNumberInfoBean,
    @SerializedName("blockByYourself")
    var blockByYourself: Boolean,
    @SerializedName("blockYourself")
    var blockYourself: Boolean
) {
    // The server sends "1" in liked when the user is liked.
    fun isLiked(): Boolean = liked == "1"

    /** The follow and gift counts under the name the profile's counters read. */
    val followStats get() = displayNumber

    /** The user's own fields, under the name the profile's info card reads. */
    val userInfo get() = user
}
