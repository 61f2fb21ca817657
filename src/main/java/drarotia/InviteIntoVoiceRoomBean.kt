package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce these non-null types, so an absent key still leaves null.
 */
data class InviteIntoVoiceRoomBean(
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("roomName")
    val roomName: String,
    @SerializedName("roomCover")
    val roomCover: String
) {
    /** The room's cover and name under the names the invite card reads. */
    val cover get() = roomCover
    val title get() = roomName
}
