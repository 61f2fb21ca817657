package audio

import prirelix.ImMsgInfo

/** The app's one voice-message player: which message plays and the row listening to it. */
class AudioPlayerManager private constructor() {
    val player = AudioPlayerBase()

    /** The row of the playing message; it gets the player's callbacks while bound to it. */
    var listener: AudioPlayerBase.Listener? = null
        set(value) {
            field = value
            (player.onPlayListener as AudioPlayerBase.PlayListener).listener = value
        }

    fun playingInfo(): ImMsgInfo? = player.playing()?.message

    fun isPlaying(): Boolean = player.isPlaying

    /** Plays the message, or stops it when it is the one playing. */
    fun play(message: ImMsgInfo) {
        if (playingInfo() == message) {
            stop()
        } else {
            player.start(AudioPlayable(message))
        }
    }

    fun stop() = player.stop()

    companion object {
        private val instance = AudioPlayerManager()

        @JvmStatic
        fun getInstance(): AudioPlayerManager = instance
    }
}
