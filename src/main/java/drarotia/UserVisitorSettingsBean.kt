/*
 * Groups five nullable visitor and privacy flags that Gson maps from same-named JSON keys.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to null, so a Kotlin caller can build an instance that sets only some flags.
 */
data class UserVisitorSettingsBean(
    @SerializedName("showHonorWall")
    val showHonorWall: Boolean? = null,
    @SerializedName("showInRoom")
    val showInRoom: Boolean? = null,
    @SerializedName("stealthVisit")
    val stealthVisit: Boolean? = null,
    @SerializedName("rankingListHidden")
    val rankingListHidden: Boolean? = null,
    @SerializedName("onlyFollowingMessage")
    val onlyFollowingMessage: Boolean? = null,
)
