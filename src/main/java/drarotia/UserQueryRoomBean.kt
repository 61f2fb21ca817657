/*
 * Gson result holding a room id, null when the JSON omits it.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserQueryRoomBean(
    @SerializedName("roomId")
    val roomId: String?
)
