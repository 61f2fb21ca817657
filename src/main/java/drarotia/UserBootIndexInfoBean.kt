package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Both flags stay null when absent rather than defaulting to false.
 */
data class UserBootIndexInfoBean(
    @SerializedName("isFirstOpenToday")
    val isFirstOpenToday: Boolean?,
    @SerializedName("checkinActivityStatus")
    val checkinActivityStatus: Boolean?
) {
    /** Whether the daily check-in task is to be offered. */
    val showBanner: Boolean get() = checkinActivityStatus == true
}
