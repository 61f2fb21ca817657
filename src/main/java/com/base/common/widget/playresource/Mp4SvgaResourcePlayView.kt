/*
 * Stacks an SVGA player and a VAP MP4 player full-size in one frame and plays queued chat
 * resources one at a time. enqueue adds to pendingQueue and calls playNext only when neither
 * player is playing or downloading. Both players share one listener whose finish or error calls
 * playNext, which clears currentItem, pops the next item and hands it to playItem. playItem stops
 * both players and routes the URL by its type. Detaching from the window clears the queue and
 * stops playback.
 */
package com.base.common.widget.playresource

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import com.base.common.widget.svga.AnimListener
import com.base.common.widget.svga.OneByOneSvgaPlayView
import com.base.common.widget.vap.VapAnimationView
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType
import resourcefetch.FetchResource
import java.util.LinkedList

/**
 * 统一管理入口
 * 统一管理 svga/mp4 播放控件，按队列依次播放
 */
class Mp4SvgaResourcePlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    val svgaView: OneByOneSvgaPlayView = OneByOneSvgaPlayView(context)
    val vapView: VapAnimationView = VapAnimationView(context)
    /**
     * Holds waiting items in first-in, first-out order. Items enqueued while detached stay here,
     * because playNext returns early until the view is attached.
     */
    val pendingQueue = LinkedList<ChatPlayResourceData>()
    /**
     * Holds the item now playing, or null between items. The VAP fetch callbacks read it, so it is
     * set before either player starts.
     */
    var currentItem: ChatPlayResourceData? = null

    init {
        svgaView.scaleType = ImageView.ScaleType.CENTER_CROP
        vapView.setScaleType(ScaleType.CENTER_CROP)

        // A finish or failure in either player advances the queue; repeats are ignored.
        val listener = object : AnimListener {
            override fun onRepeat() {}

            override fun onFinish() = playNext()
            override fun onError() = playNext()
        }

        val params = LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT)
        addView(svgaView, params)
        addView(vapView, params)

        vapView.setAnimListener(listener)
        svgaView.setAnimListener(listener)
        vapView.setFetchResource(object : FetchResource {
            override fun fetchImage(
                resource: Resource,
                callback: (Bitmap?) -> Unit
            ) {
                // Each VAP fetch goes to the current item's own fetcher. With no item or no
                // fetcher, the callback is still answered, with null.
                val itemResourceFetcher = currentItem?.fetchResource
                if (itemResourceFetcher == null) {
                    callback.invoke(null)
                    return
                }
                try {
                    itemResourceFetcher.fetchImage(resource, callback)
                } catch (e: Exception) {
                    callback.invoke(null)
                    Log.e(javaClass.name, e.toString())
                }
            }

            override fun fetchText(
                resource: Resource,
                callback: (String?) -> Unit
            ) {
                val itemResourceFetcher = currentItem?.fetchResource
                if (itemResourceFetcher == null) {
                    callback.invoke(null)
                    return
                }
                itemResourceFetcher.fetchText(resource, callback)
            }

            override fun releaseResource(resourceList: ArrayList<Resource>) {
                currentItem?.fetchResource?.releaseResource(resourceList)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Items queued while detached start once the view is attached.
        if (svgaView.isPlaying || vapView.isRunning || svgaView.downloading || vapView.downloading) return
        playNext()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    fun enqueue(item: ChatPlayResourceData) {
        pendingQueue.add(item)
        // When busy, the new item waits until the listener fires playNext for the current one.
        if (svgaView.isPlaying || vapView.isRunning || svgaView.downloading || vapView.downloading) return
        playNext()
    }

    /** Queues item to play (the chat's name for [enqueue]). */
    fun play(item: ChatPlayResourceData) = enqueue(item)

    fun playNext() {
        // Cleared first, so fetch callbacks see no stale item even when nothing follows.
        currentItem = null
        if (pendingQueue.isEmpty() || !isAttachedToWindow) return
        val url = pendingQueue.pop()
        playItem(url)
    }

    /** Clears the queue and stops the running item (the wall preview's name for it). */
    fun reset() = release()

    fun release() {
        pendingQueue.clear()
        if (svgaView.isAnimating) {
            svgaView.stopAnimation()
        } else {
            svgaView.stopAnimation(true)
        }
        vapView.stopPlay()
    }

    fun playItem(item: ChatPlayResourceData) {
        currentItem = item
        val url = item.resourceUrl
        // Both players are stopped before one is chosen, so only the new item's player runs.
        svgaView.stopAndRecycle()
        vapView.stopPlay()
        // svga 先兼容处理
        if (SVGAImageView.isPagUrl(url)) {
            svgaView.play(url)
            return
        }
        // NONE and GIF have no player here and fall to else. They are skipped through playNext,
        // which moves on to the next queued item.
        when (item.resourceType) {
            ChatAnimTypeEnum.SVGA -> svgaView.play(url)
            ChatAnimTypeEnum.MP4 -> vapView.startPlay(url)
            else -> playNext()
        }
    }

    /** 设置循环播放次数 */
    fun setPlayLoop(loop: Int) {
        svgaView.setLoops(loop)
        vapView.setLoop(loop)
    }

    /**
     * 设置 ScaleType
     *
     * @param scaleType scaleType
     */
    fun setScaleType(scaleType: ImageView.ScaleType) {
        // VAP has fewer scale modes: CENTER_INSIDE and FIT_CENTER both become FIT_CENTER, and
        // other non-crop types become FIT_XY. The SVGA view takes the type unchanged.
        when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> vapView.setScaleType(ScaleType.CENTER_CROP)
            ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_CENTER -> vapView.setScaleType(
                ScaleType.FIT_CENTER
            )

            else -> vapView.setScaleType(ScaleType.FIT_XY)
        }
        svgaView.scaleType = scaleType
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
