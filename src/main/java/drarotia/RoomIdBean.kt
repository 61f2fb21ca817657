/*
 * Gson holder for a nullable roomId; as a plain class it compares by reference.
 */
package drarotia

import com.google.gson.annotations.SerializedName

class RoomIdBean(
    @SerializedName("roomId")
    val roomId: String?
)
