/*
 * Gson-mapped invite to a voice-game room with non-null fields; icon returns gameIcon, and micMode
 * is private.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class VoiceGameInviteBean(
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("gameName")
    val gameName: String,
    @SerializedName("gameIcon")
    val gameIcon: String,
    @SerializedName("micMode")
    private val micMode: String
) {
    /** The game's icon under the name the invite card reads. */
    val icon get() = gameIcon

    /**
     * Replaces the generated data-class string, yet still prints all four fields, including the
     * private micMode.
     */
    override fun toString(): String {
        return "InviteIntoVoiceGameBean(roomId=$roomId, gameName=$gameName, gameIcon=$gameIcon, micMode=$micMode)"
    }
}
