/*
 * Holds five optional profile counts that Gson reads from JSON, each kept as a nullable string
 * under its matching key.
 */
package bean

import com.google.gson.annotations.SerializedName

data class UserDisplayNumberInfoBean(
    @SerializedName("friends") val friends: String? = null,
    @SerializedName("following") val following: String? = null,
    @SerializedName("followers") val followers: String? = null,
    @SerializedName("received") val received: String? = null,
    @SerializedName("sent") val sent: String? = null
)
