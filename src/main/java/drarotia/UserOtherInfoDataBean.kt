package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields without calling this constructor, so missing keys leave even non-null
 * fields null and skip defaults.
 */
data class UserOtherInfoDataBean(
    @SerializedName("imLoginToken")
    val imLoginToken: String,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("showGiftBoard")
    val showGiftBoard: Int,

    @SerializedName("onlyFollowingMessage")
    val onlyFollowingMessage: Boolean? = null,

    @SerializedName("userId")
    val userId: Int,

    @SerializedName("vipValidEnd")
    val vipValidEnd: String?,

    @SerializedName("email")
    val email: String?
)
