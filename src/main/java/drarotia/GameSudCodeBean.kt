/*
 * Holds six non-null strings that Gson binds to the JSON keys given by each @SerializedName; there
 * is no logic.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class GameSudCodeBean(
    @SerializedName("appkey")
    val appkey: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("mgId")
    val mgId: String,
    @SerializedName("language")
    val language: String
)
