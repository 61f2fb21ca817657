/*
 * Gson fills this from a game's JSON description; the version getter reads gameVersion, so both
 * always agree.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Equality, hashing and copy cover the twelve constructor fields only; only designWidth,
 * designHeight and coverUrl are declared nullable.
 */
data class GameInfoBean(
    @SerializedName("gameVersion")    val gameVersion: String,
    @SerializedName("downloadUrl")    val downloadUrl: String,
    @SerializedName("gameOrientation")    val gameOrientation: Int,
    @SerializedName("designWidth")    val designWidth: Int?,
    @SerializedName("designHeight")    val designHeight: Int?,
    @SerializedName("safeHeight")    val safeHeight: String,
    @SerializedName("appChannel")    val appChannel: String,
    @SerializedName("appId")    val appId: Long,
    @SerializedName("currencyIcon")    val currencyIcon: String,
    @SerializedName("url")    val url: String,
    @SerializedName("gsp")    val gsp: String,
    @SerializedName("coverUrl")    val coverUrl: String? = null,
) {
    // The unpacked game's version, under the name the loader records it by.
    val version get() = gameVersion
}
