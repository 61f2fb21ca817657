/*
 * Wraps one nullable honor wall visibility flag that Gson fills from JSON.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserPrivacySettingsBean(
    @SerializedName("showHonorWall")
    val showHonorWall: Boolean?,
)
