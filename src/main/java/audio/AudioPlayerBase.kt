package audio

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/** Plays one voice message at a time and reports its progress to the row showing it. */
class AudioPlayerBase {

    /** What a chat row hears about the message it shows. */
    abstract class Listener {
        open fun onAudioControllerReady(playable: AudioPlayable) {}
        open fun onPlayingProgress(playable: Playable, position: Long) {}
        open fun onAudioStop(playable: AudioPlayable) {}
    }

    /** The row currently bound to the playing message, swapped as rows are recycled. */
    class PlayListener {
        var listener: Listener? = null
    }

    val onPlayListener: Any = PlayListener()
    private var mediaPlayer: MediaPlayer? = null
    private var playable: AudioPlayable? = null
    private val handler = Handler(Looper.getMainLooper())
    private val progress = object : Runnable {
        override fun run() {
            val current = playable ?: return
            (onPlayListener as PlayListener).listener?.onPlayingProgress(current, currentPosition)
            handler.postDelayed(this, 500L)
        }
    }

    val currentPosition: Long get() = mediaPlayer?.currentPosition?.toLong() ?: 0L

    val isPlaying: Boolean get() = mediaPlayer?.isPlaying == true

    /** Where the next start resumes, when [needSeek] is set (a stream switch restarts mid-message). */
    var seekPosition = 0L
    var needSeek = false

    /** Plays the playing message again on another stream (0 the voice-call stream, 3 the music stream). */
    fun start(streamType: Int) {
        playable?.let { start(it, streamType) }
    }

    fun start(audio: AudioPlayable, streamType: Int = 3) {
        stop()
        val path = audio.path ?: return
        playable = audio
        mediaPlayer = MediaPlayer().apply {
            @Suppress("DEPRECATION")
            setAudioStreamType(streamType)
            try {
                setDataSource(path)
            } catch (e: Exception) {
                release()
                this@AudioPlayerBase.stop()
                return
            }
            setOnPreparedListener {
                if (needSeek) {
                    needSeek = false
                    it.seekTo(seekPosition.toInt())
                }
                it.start()
                (onPlayListener as PlayListener).listener?.onAudioControllerReady(audio)
                handler.post(progress)
            }
            setOnCompletionListener { stop() }
            prepareAsync()
        }
    }

    fun stop() {
        handler.removeCallbacks(progress)
        val stopped = playable
        mediaPlayer?.release()
        mediaPlayer = null
        playable = null
        if (stopped != null) {
            (onPlayListener as PlayListener).listener?.onAudioStop(stopped)
        }
    }

    fun playing(): AudioPlayable? = playable
}
