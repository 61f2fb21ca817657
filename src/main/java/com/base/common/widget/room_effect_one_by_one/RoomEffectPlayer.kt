/*
 * Plays queued room effects one at a time on a `VapAnimationView`. `enqueue` adds an effect and
 * starts `playNext` only while the view is neither running nor downloading. `playNext` takes the
 * head of the queue and calls its `play`, and the view's finish, stop and error callbacks post a
 * `RoomEffectTask` for what comes next. While an effect plays, the view's resource requests go to
 * `currentEffect` through a weakly held fetcher. When the lifecycle owner is destroyed, the queue
 * is emptied and playback stops.
 */
package com.base.common.widget.room_effect_one_by_one

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.videoPhotoView.setOnThrottleClickListener
import com.base.common.widget.svga.AnimListener
import com.base.common.widget.vap.VapAnimationView
import com.tencent.qgame.animplayer.mix.Resource
import sadvswpzmer.IFetchResource
import java.lang.ref.WeakReference
import java.util.LinkedList

class RoomEffectPlayer(
    val lifecycleOwner: LifecycleOwner,
    val vapView: VapAnimationView,
    val effectView: View? = null,
    val effectQueue: LinkedList<RoomEffect> = LinkedList()
) {
    val maxQueueSize = 1000
    /**
     * Bitmaps keyed by "width-height", filled by `RoomEffect.renderToBitmap`.
     */
    val bitmapCache = LinkedHashMap<String, Bitmap>()
    /**
     * One canvas per cached bitmap, so repeated renders reuse it.
     */
    val canvasCache = LinkedHashMap<Bitmap, Canvas>()
    val resourceCache = LinkedHashMap<Any, Any>()
    /**
     * Set by `playNext` and read by the resource fetcher and the click handler.
     */
    var currentEffect: RoomEffect? = null

    init {
        lifecycleOwner.lifecycle.addObserver(object: LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if(event == Lifecycle.Event.ON_DESTROY) {
                    clear()
                }
            }
        })
        vapView.setAnimListener(object: AnimListener {
            override fun onError() {
                // Posting runs the follow-up on the view's thread after this callback returns.
                vapView.post(RoomEffectTask(this@RoomEffectPlayer, 1))
            }

            override fun onFinish() {
                vapView.post(RoomEffectTask(this@RoomEffectPlayer, 0));
            }

            override fun onStop() {
                vapView.post(RoomEffectTask(this@RoomEffectPlayer, 0));
            }
        })
        vapView.setFetchResource(ResourceFetcherImpl(this))
        // The effect view starts hidden. Clicks on it are throttled to one per 500 ms and go to
        // the current effect's `onDetach`.
        effectView?.setVisibleOrGone(false)
        effectView?.setOnThrottleClickListener(500L) {
            currentEffect?.onDetach()
        }
    }

    // Holds the player weakly so the VAP view does not keep it alive.
    class ResourceFetcherImpl(player: RoomEffectPlayer): IFetchResource {
        val player = WeakReference(player)
        override fun fetchImage(info: Resource, callback: (Bitmap?) -> Unit) {
            val player = player.get()
            val effect = player?.currentEffect
            // With no player left or no current effect, null is returned at once so the request
            // still gets an answer.
            if(player != null && effect != null) {
                try {
                    effect.fetchImage(player, info, callback)
                } catch (e: Exception) {
                    // Only an exception thrown synchronously by the effect is caught here; the
                    // request is then answered with null.
                    callback.invoke(null)
                    e.printStackTrace()
                }
            } else {
                callback.invoke(null)
            }
        }

        override fun fetchText(
            info: Resource,
            callback: (String?) -> Unit
        ) {
            val player = player.get()
            val effect = player?.currentEffect
            if (player != null && effect != null) {
                try {
                    effect.fetchText(player, info, callback)
                } catch (e: Exception) {
                    callback.invoke(null)
                    e.printStackTrace()
                }
            }else{
                callback.invoke(null)
            }
        }

        override fun releaseResource(list: ArrayList<Resource>) {
        }

    }

    @Synchronized
    fun playNext() {
        val state = lifecycleOwner.lifecycle.currentState
        // Only acts while the lifecycle is at least CREATED. An empty queue returns before
        // assigning, which leaves `currentEffect` unchanged.
        if(state >= Lifecycle.State.CREATED) {
            currentEffect = effectQueue.pollFirst()?:return
            currentEffect?.play(this)
        }
    }

    fun clear() {
        // Leaves `currentEffect` and the caches as they are.
        effectQueue.clear()
        vapView.stopPlay()
    }

    fun release() = clear()

    fun enqueue(effect: RoomEffect) {
        val state = lifecycleOwner.lifecycle.currentState
        // Ignored once the lifecycle has fallen below CREATED.
        if(state >= Lifecycle.State.CREATED) {
            // Drop the oldest effect once the queue is full
            if(effectQueue.size >= maxQueueSize) {
                // With 1000 queued, one is removed and the new one is added, so the size stays at
                // 1000.
                effectQueue.pollFirst()
            }
            effectQueue.add(effect)
            Log.e("队列播放", effectQueue.size.toString())
            // While the view is busy, this effect waits; the view's finish callback drives the
            // queue instead.
            if(!vapView.isRunning && !vapView.downloading) {
                playNext()
            }
        }
    }
}
