/*
 * Wraps one process-wide MediaPlayer and tracks the play state, the current track and a list of
 * PlayerListener objects. A MediaPlayer is installed through setMediaPlayer. Once progressRunnable
 * is posted to the main-thread handler, it reports position and duration to each listener every
 * 500 ms for as long as the player keeps playing. State changes go through updateState, which
 * notifies listeners only on a real change. stop tears the player down and reports STOPPED.
 */
package com.model.room.ui.dialog.music

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.base.common.media.MusicPlayState
import com.base.common.widget.musiccontrol.MusicPlayControlView
import music.MusicItem as MusicTrackInfo

class MusicPlayer private constructor() {

    companion object {
        @Volatile
        private var instance: MusicPlayer? = null

        fun getInstance(): MusicPlayer {
            // Double-checked locking: the volatile field lets the fast path skip the lock, and the
            // second null check inside synchronized keeps two threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: MusicPlayer().also { instance = it }
            }
        }

        fun instance() = getInstance()

        /** The companion as the player's Java listeners read it. */
        @JvmField
        val companion: Companion = this
    }

    private var mediaPlayer: MediaPlayer? = null
    @JvmField
    var prepared = false
    var currentItem: MusicTrackInfo? = null

    @JvmField
    val listeners = mutableListOf<MusicPlayControlView.PlayerListener>()
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            // The runnable stops rescheduling itself as soon as the player is null or not playing,
            // so it has to be posted again after playback resumes.
            mediaPlayer?.let { player ->
                if (player.isPlaying) {
                    val pos = player.currentPosition
                    val dur = player.duration
                    listeners.forEach { it.onProgressUpdate(pos.toLong(), dur.toLong()) }
                    handler.postDelayed(this, 500)
                }
            }
        }
    }

    private var state: MusicPlayState = MusicPlayState.IDLE

    /**
     * Setting the state it already holds does nothing, so listeners never receive a duplicate
     * onStateChanged for the same state.
     */
    private fun updateState(newState: MusicPlayState) {
        if (state != newState) {
            state = newState
            listeners.forEach { it.onStateChanged(newState) }
        }
    }

    fun getState() = state

    fun setState(newState: MusicPlayState) = updateState(newState)

    fun getMediaPlayer() = mediaPlayer

    fun setMediaPlayer(player: MediaPlayer?) {
        mediaPlayer = player
    }

    fun notifyError(msg: String) {
        listeners.forEach { it.onError(msg) }
    }

    /**
     * Progress callbacks are removed first so the runnable cannot read a released player. An
     * exception from stop, reset or release is printed, and teardown carries on. The field is then
     * cleared and STOPPED is reported, even when no player was set.
     */
    fun stop() {
        prepared = false
        handler.removeCallbacks(progressRunnable)
        mediaPlayer?.let {
            try {
                if (it.isPlaying) {
                    it.stop()
                }
                it.reset()
                it.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mediaPlayer = null
        updateState(MusicPlayState.STOPPED)
    }

    /** Ends the current track and frees its player. */
    fun release() = stop()
}
