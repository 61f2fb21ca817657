/*
 * Gson-mapped ban record whose property names differ from its JSON keys.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, allowing construction with no arguments.
 */
data class UserBanInfoBean(
    @SerializedName("banType") val type: String? = null,
    @SerializedName("banValue") val targetId: String? = null,
    @SerializedName("banDuration") val durationDays: Int? = null,
    @SerializedName("releaseTime") val releaseTime : Long? = null,
)
