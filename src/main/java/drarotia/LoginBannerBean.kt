/*
 * Login banner entry with a type string and an untyped data payload.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class LoginBannerBean(
    @SerializedName("type") val type: String?,
    @SerializedName("data") val data: Any?
)
