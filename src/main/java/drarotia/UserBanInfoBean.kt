package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every field give Gson a no-arg constructor; missing keys stay null.
 */
data class UserBanInfoBean(
    @SerializedName("banType") val banType: String? = null,
    @SerializedName("banValue") val banValue: String? = null,
    @SerializedName("banDuration") val banDuration: Int? = null,
    @SerializedName("releaseTime") val releaseTime : Long? = null,
)
