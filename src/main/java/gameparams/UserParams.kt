package gameparams

import com.google.gson.annotations.SerializedName

/** A user's state as the app tells it to the game page. */
data class UserParams(
    @SerializedName("sex") val sex: Int,
    @SerializedName("userId") val userId: String,
    @SerializedName("status") val status: Int,
)
