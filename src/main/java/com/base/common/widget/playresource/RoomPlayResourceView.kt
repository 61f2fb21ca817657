/*
 * Plays one room effect at a time, using an SVGA player and a VAP player that both fill the frame.
 * startPlay records the current effect and picks a player from the URL and type. When that player
 * finishes or fails, the shared listener reports the outcome on playAnimFinishCallback and calls
 * playNext, which pops the next pending effect and reports on playAnimStatusChangeCallback whether
 * one started. currentPlayResourceData is the shared state: play uses it to skip repeats, stop
 * matches its category, and the VAP fetcher forwards to its fetchResource. Detaching from the
 * window calls stopAll, which clears the queue.
 */
package com.base.common.widget.playresource

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.base.common.utils.RxCallback
import com.base.common.widget.svga.OneByOneSvgaPlayView
import com.base.common.widget.svga.PlayAnimListener
import com.base.common.widget.vap.VapAnimationView
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType
import resourcefetch.FetchResource
import java.util.LinkedList

class RoomPlayResourceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The effect being played or prepared. playNext sets it to null, and stopAll does too when it
     * releases a PAG source.
     */
    var currentPlayResourceData: PlayResourceData? = null
    val svgaPlayView = OneByOneSvgaPlayView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setClearsAfterStop(true)
    }
    val vapAnimationView = VapAnimationView(context).apply {
        setScaleType(ScaleType.CENTER_CROP)
    }

    /**
     * Effects waiting to play. playNext takes them from the front, stopAll clears them, and
     * removeByType filters them.
     */
    val pendingQueue = LinkedList<PlayResourceData>()
    /**
     * Emits true when an effect finishes and false when it fails, before playNext moves on.
     */
    val playAnimFinishCallback = RxCallback<Boolean>()
    /**
     * Emits true when playNext starts a queued effect. Emits false when nothing follows, or when
     * stopAll releases a PAG source.
     */
    val playAnimStatusChangeCallback = RxCallback<Boolean>()

    init {
        // Both players share one listener, so whichever player ends, the same queue advances.
        val playListener = object : PlayAnimListener {
            override fun onStart() {
            }

            override fun onFinish() {
                playAnimFinishCallback.emit(true)
                playNext()
            }

            override fun onError() {
                playAnimFinishCallback.emit(false)
                playNext()
            }
        }
        // Both children fill the frame. The VAP view is added last, so it draws above the SVGA
        // view.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(svgaPlayView, params)
        addView(vapAnimationView, params)
        vapAnimationView.setAnimListener(playListener)
        svgaPlayView.setAnimListener(playListener)
        // Mixed VAP resources are delegated to the fetcher of the resource currently playing
        vapAnimationView.setFetchResource(object : FetchResource {
            override fun fetchText(resource: Resource?, block: (String?) -> Unit) {
                currentPlayResourceData?.fetchResource?.fetchText(resource, block) ?: block.invoke(
                    null
                )
            }

            override fun fetchImage(resource: Resource?, block: (Bitmap?) -> Unit) {
                currentPlayResourceData?.fetchResource?.fetchImage(resource, block) ?: block.invoke(
                    null
                )
            }

            override fun releaseResource(resources: ArrayList<Resource>) {
                currentPlayResourceData?.fetchResource?.releaseResource(resources)
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAll()
    }

    /**
     * Stops both players first, so only one effect shows, then routes by URL before type. For
     * example, an MP4 entry whose URL isPagUrl accepts still plays in the SVGA view.
     */
    fun startPlay(resourceData: PlayResourceData) {
        currentPlayResourceData = resourceData
        svgaPlayView.stopAndRecycle()
        vapAnimationView.stopPlay()
        val resourceUrl = resourceData.resourceUrl
        if (SVGAImageView.isPagUrl(resourceUrl)) {
            // URLs accepted by the SVGA view are played there regardless of the declared type
            svgaPlayView.play(resourceUrl)
            return
        }
        // Any type other than SVGA or MP4 plays nothing and goes straight on to the next queued
        // effect.
        when (resourceData.resourceType) {
            AnimType.SVGA -> svgaPlayView.play(resourceUrl)
            AnimType.MP4 -> vapAnimationView.startPlay(resourceUrl)
            else -> playNext()
        }
    }

    // Skips the request when the same resource is already playing or being prepared
    fun play(resourceData: PlayResourceData) {
        // A matching URL is skipped only while it is active or downloading. After it finishes,
        // playNext has already cleared the current effect, so the same URL plays again.
        if (currentPlayResourceData?.resourceUrl == resourceData.resourceUrl &&
            (isPlaying() || svgaPlayView.downloading || vapAnimationView.downloading)
        ) {
            return
        }
        // Because stopAll empties the queue, a direct play replaces pending effects instead of
        // waiting behind them.
        stopAll()
        startPlay(resourceData)
    }

    /** Clears the queue and stops what plays (the rocket level's name for it). */
    fun reset() = stopAll()

    fun stopAll() {
        pendingQueue.clear()
        // currentPlayResourceData is reset and false is emitted only when hasPagSource() returns
        // true.
        if (svgaPlayView.hasPagSource()) {
            svgaPlayView.releasePag()
            currentPlayResourceData = null
            playAnimStatusChangeCallback.emit(false)
        } else {
            svgaPlayView.stopAnimation()
        }
        // The VAP player is stopped in both branches.
        vapAnimationView.stopPlay()
    }

    /**
     * Clearing the current effect first means that if the queue is empty, nothing counts as
     * playing.
     */
    fun playNext() {
        currentPlayResourceData = null
        // While the view is detached, the queue is not advanced and false is reported.
        if (pendingQueue.isNotEmpty() && isAttachedToWindow) {
            val resourceData = pendingQueue.pop()
            startPlay(resourceData)
            playAnimStatusChangeCallback.emit(true)
        } else {
            playAnimStatusChangeCallback.emit(false)
        }
    }

    /**
     * Downloading does not count as playing, which is why play checks the downloading flags
     * separately.
     */
    fun isPlaying(): Boolean {
        return svgaPlayView.isPlaying() || vapAnimationView.isRunning
    }

    /**
     * With no type, stops everything (see [stopAll]); with one, drops the queued effects of that
     * type and ends the playing one if it is of that type, going on to the next.
     */
    fun stop(type: PlayAnimType? = null) {
        if (type == null) {
            stopAll()
            return
        }
        removeByType(type)
        // If there is no current effect, or its category differs, playback continues. A match is
        // cut off, and the queue advances, which may emit false.
        if (currentPlayResourceData?.playAnimType?.code == type.code) {
            svgaPlayView.stopAndRecycle()
            vapAnimationView.stopPlay()
            playNext()
        }
    }

    fun removeByType(type: PlayAnimType) {
        // Example: with categories [A, OTHER, A] queued, removing A leaves only OTHER.
        pendingQueue.removeAll { it.playAnimType.code == type.code }
    }

    /**
     * Both players get the same loop count, so it applies to whichever one plays next.
     */
    fun setPlayLoop(loop: Int) {
        svgaPlayView.setLoops(loop)
        vapAnimationView.setLoop(loop)
    }

    /**
     * The VAP player has fewer modes. CENTER_CROP maps directly, FIT_CENTER and CENTER_INSIDE
     * become FIT_CENTER, and any other value, such as MATRIX or CENTER, becomes FIT_XY.
     */
    fun setScaleType(scaleType: ImageView.ScaleType) {
        when(scaleType){
            ImageView.ScaleType.CENTER_CROP -> {
                vapAnimationView.setScaleType(ScaleType.CENTER_CROP)
            }
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.CENTER_INSIDE -> {
                vapAnimationView.setScaleType(ScaleType.FIT_CENTER)
            }
            else -> {
                vapAnimationView.setScaleType(ScaleType.FIT_XY)
            }
        }
        // The SVGA view takes the ImageView value unchanged.
        svgaPlayView.scaleType = scaleType
    }
}
