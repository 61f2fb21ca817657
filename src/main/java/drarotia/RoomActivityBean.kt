/*
 * Carries one room activity as Gson maps it, exposing imageUrl and animType as read-only views of
 * the cover and its resource type.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Only activityGearIcon is a val, and its default of null lets Kotlin callers omit it.
 */
data class RoomActivityBean(
    @SerializedName("activityCode") var activityCode: String?,
    @SerializedName("activityCover") var activityCover: String?,
    @SerializedName("activityProgress") var activityProgress: String?,
    @SerializedName("activitySource") var activitySource: String?,
    @SerializedName("activityCoverResourceType") var activityCoverResourceType: String?,
    @SerializedName("activityGearIcon") val activityGearIcon: String? = null,
) {
    // The rocket's icon and its resource type, as the floating buttons read them.
    val imageUrl: String? get() = activityCover
    /**
     * Read on each access, so reassigning activityCoverResourceType changes animType too.
     */
    val animType: String? get() = activityCoverResourceType
}
