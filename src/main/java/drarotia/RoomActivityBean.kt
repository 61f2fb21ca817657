package drarotia

import com.google.gson.annotations.SerializedName

data class RoomActivityBean(
    @SerializedName("activityCode") var activityCode: String?,
    @SerializedName("activityCover") var activityCover: String?,
    @SerializedName("activityProgress") var activityProgress: String?,
    @SerializedName("activitySource") var activitySource: String?,
    @SerializedName("activityCoverResourceType") var activityCoverResourceType: String?,
    @SerializedName("activityGearIcon") val activityGearIcon: String? = null,
)
