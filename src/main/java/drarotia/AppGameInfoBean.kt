/*
 * Carries a game's launch settings, which Gson fills from the JSON key named in each annotation.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * gameOrientation is typed Any, so it takes whatever JSON type the response sends.
 */
data class AppGameInfoBean(
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("designHeight")
    val designHeight: Int?,
    @SerializedName("designWidth")
    val designWidth: Int?,
    @SerializedName("downloadUrl")
    val downloadUrl: String?,
    @SerializedName("gameOrientation")
    val gameOrientation: Any,
    @SerializedName("url")
    val url: String
)
