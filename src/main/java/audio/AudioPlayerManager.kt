package audio

import android.os.Handler
import android.os.Looper
import prirelix.ImMsgInfo

/** The app's one voice-message player: which message plays and the row listening to it. */
class AudioPlayerManager private constructor() {
    val player = AudioPlayerBase()
    val audioPlayer get() = player
    private val handler = Handler(Looper.getMainLooper())

    /** Voice through the earpiece (stream 0) rather than the speaker (stream 3). */
    var earpieceMode = false
    var originalStreamType = 3
    var currentStreamType = 3
    var seekPosition by player::seekPosition
    var needSeek by player::needSeek

    /** The row of the playing message; it gets the player's callbacks while bound to it. */
    var listener: AudioPlayerBase.Listener? = null
        set(value) {
            field = value
            (player.onPlayListener as AudioPlayerBase.PlayListener).listener = value
        }

    fun playingInfo(): ImMsgInfo? = player.playing()?.message

    fun isPlaying(): Boolean = player.isPlaying

    fun isPlayingAudio(): Boolean = isPlaying()

    /**
     * Stops the message when it is the one playing; else plays it on [streamType] after [delayMs],
     * reporting to [rowListener]. [resetOriginalStreamType] makes that stream the one to return to.
     */
    fun startPlay(message: ImMsgInfo, rowListener: AudioPlayerBase.Listener?, streamType: Int,
                  resetOriginalStreamType: Boolean, delayMs: Long) {
        handler.removeCallbacksAndMessages(null)
        if (playingInfo() == message) {
            stop()
            return
        }
        if (playingInfo() != null) stop()
        listener = rowListener
        if (resetOriginalStreamType) originalStreamType = streamType
        currentStreamType = streamType
        handler.postDelayed({ player.start(AudioPlayable(message), streamType) }, delayMs)
    }

    fun stop() = player.stop()

    companion object {
        private val instance = AudioPlayerManager()

        @JvmStatic
        fun getInstance(): AudioPlayerManager = instance
    }
}
