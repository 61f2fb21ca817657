package drarotia

import com.google.gson.annotations.SerializedName
import java.io.Serializable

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
    val email: String?,

    // The signed-in user's profile fields, which the same reply carries and the screens read
    // from this cache.
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("avatar")
    val avatar: String? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("region")
    val region: String? = null,

    @SerializedName("hasFirstCharge")
    val hasFirstCharge: Boolean = false,

    @SerializedName("userRole")
    val userRole: String? = null,

    @SerializedName("head")
    val head: String? = null
) : Serializable {
    fun hasFirstCharge() = hasFirstCharge

    /** The IM login token, as the login screens hand it to the IM client. */
    val userToken get() = imLoginToken

    val isGoldAgent: Boolean get() = userRole == "GOLD_AGENT"

    @JvmName("goldAgent")
    fun isGoldAgent() = isGoldAgent
}
