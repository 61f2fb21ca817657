package drarotia

import com.google.gson.annotations.SerializedName

/**
 * goldNum arrives as a string; parse it before doing arithmetic.
 */
data class UserSupportersListResponseItemBean(
    @SerializedName("avatar") val avatar: String?,  // 有可能是JSON null
    @SerializedName("goldNum") val goldNum: String?,
    @SerializedName("head") val head: String?,  // 有可能是JSON null
    @SerializedName("nickname") val nickname: String
) {
    /** The nickname and the gold sent, under the names the supporters dialog reads. */
    val name: String get() = nickname
    val number: String? get() = goldNum
}
