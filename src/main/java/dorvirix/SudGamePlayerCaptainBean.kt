package dorvirix

import com.google.gson.annotations.SerializedName

/**
 * isCaptain 是否是队长
 */
data class SudGamePlayerCaptainBean(
    @SerializedName("isCaptain") val isCaptain: Boolean
)
