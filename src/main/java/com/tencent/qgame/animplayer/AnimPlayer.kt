/*
 * Tracks an animation player bound to an AnimView, using prepared, cancelled and decoding-finished
 * flags alongside a decoder and a resource cache. setFileContainer hands a file to the decoder
 * thread and cache once prepared; before that it stores a pending task and asks the view to
 * prepare. release resets the flags and then stops, reschedules or shuts down the decoder and
 * cache threads according to their state.
 */
package com.tencent.qgame.animplayer

import file.FileContainer
import decode.DecodeHandler

class AnimPlayer(animView: AnimView){

    var mAnimView: AnimView? = animView

    var width:Int = 0
    var height:Int = 0

    internal var decoder: HardDecoder? = null
    private var playbackListener: PlaybackListener? = null

    private val mPlaybackHandler = PlaybackHandler(this)
    private val mDecodeHandler = DecodeHandler(this)
    private var mResourceCache: ResourceCache? = null


    var speed = 1

    private var isCancelled: Boolean = false
    private var isPrepared: Boolean = false
    private var isReleased: Boolean = false
    private var isDecodingFinished: Boolean = false
    private var mPendingTask: PendingTask? = null

    internal var frameCount = 0

    /**
     * The flags are reset before touching the decoder, so canPlay reports false unless the decoder
     * itself is finished.
     */
    fun release() {
        isPrepared = false
        isCancelled = false

        decoder?.let {
            if (it.isFinished) {
                it.isStopped = true
                it.isPaused = true
            } else {
                // An unfinished decoder is not flagged here; a DecodeTask with 0 is queued on its
                // thread instead.
                it.threadHolder.handler?.post(DecodeTask(it, 0))
            }
        }

        mResourceCache?.let {
            if (it.isCleared) {
                it.needsRefresh = true
                it.isViewDetached = true
            } else if (it.animView.isViewDetached) {
                it.decodeThreadHolder.let { holder ->
                    holder.handler?.removeCallbacksAndMessages(null)
                    holder.thread?.let { t -> t.quitSafely() }
                    holder.thread = null
                }
            }
        }
    }

    fun setFileContainer(fileContainer: FileContainer) {
        // The lock is the class object, so it is shared by every AnimPlayer instance.
        synchronized(AnimPlayer::class.java) {
            if (isPrepared) {
                isCancelled = false
                decoder?.let {
                    it.isStopped = false
                    it.isPaused = false
                    // Marking the decoder finished makes canPlay return true from here on.
                    it.isFinished = true
                    it.threadHolder.handler?.post(com.netease.nimlib.net.trace.HandlerTask(16, it, fileContainer))
                }
                if (!isDecodingFinished) {
                    mResourceCache?.loadFileContainer(fileContainer)
                }
            } else {
                // Not prepared yet: remember the request and ask the view to prepare.
                mPendingTask = PendingTask(this, fileContainer, 1)
                mAnimView?.requestPrepare()
            }
        }
    }
    /**
     * A null decoder gives false unless the player is cancelled.
     */
    fun canPlay(): Boolean = isCancelled || decoder?.isFinished == true

    companion object {
        const val INITIAL_INDEX = 0
    }
}
