package message

/**
 * What the app tells the Sud game engine about the player (notifyStateChange): the state's name
 * and its body, which the caller turns into JSON.
 */
sealed class SudMessage(val cmd: String, val data: Map<String, Any>) {

    /** The player joins (on) or leaves the game at a seat. */
    class MicData(on: Boolean, micIndex: Int) :
        SudMessage("app_common_self_in", mapOf("isIn" to on, "seatIndex" to micIndex))

    /** The player's ready state in the game; sent as not ready before a ready player leaves. */
    class GameMicData(ready: Boolean) :
        SudMessage("app_common_self_ready", mapOf("isReady" to ready))
}
