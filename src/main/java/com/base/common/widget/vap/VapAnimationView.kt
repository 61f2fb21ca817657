/*
 * Plays VAP animations from an assets path, or from a URL that is first downloaded into a local
 * mp4 cache. It forwards the player's start, error, finish and per-frame events to the listeners
 * set on this view. A request that arrives while a video is running is parked in config and the
 * running video is stopped. The player callback registered in init then starts the parked item
 * from onVideoComplete instead of reporting finish. For URLs only the latest request counts:
 * waitPlayUrl is compared when the download answers, and stop() or an assets request clears it so
 * older results are dropped.
 */
package com.base.common.widget.vap

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import com.base.common.utils.FileDownloadHelper
import com.base.common.utils.resolveUrl
import com.base.common.utils.toCacheKey
import com.base.common.widget.svga.SvgaAnimListener
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import sadvswpzmer.IAnimListener

/**
 * 基于腾讯 VAP 的动画播放 View，支持从 assets 或 url 播放。
 */
class VapAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AnimView(context, attrs, defStyle) {

    /**
     * Holds the download subscriptions; cleared on detach and disposed for good in
     * clearMemoryLeak.
     */
    private val disposable = CompositeDisposable()
    private val config = VapAnimConfig()
    /**
     * Set to true by startPlay(url) and reset when the download for the latest URL answers, or by
     * stop, an assets request or clearMemoryLeak.
     */
    var downloading = false
    // Busy for the room's effect players: playing, or still fetching the file to play.
    val isPreparing get() = downloading
    fun isPlaying() = isRunning

    /** 播放开始、失败、结束回调 */
    @set:JvmName("assignAnimListener")
    var animListener: SvgaAnimListener? = null

    /**
     * The JvmName on the property setter frees this Java-style signature, so both setters compile
     * to distinct methods.
     */
    fun setAnimListener(listener: SvgaAnimListener?) {
        animListener = listener
    }

    /**
     * 帧渲染回调
     */
    @set:JvmName("assignOnVideoRenderListener")
    var onVideoRenderListener: ((frameIndex: Int, config: AnimConfig?) -> Unit)? = null

    fun setOnVideoRenderListener(listener: ((frameIndex: Int, config: AnimConfig?) -> Unit)?) {
        onVideoRenderListener = listener
    }

    init {
        // The object's IAnimListener type selects AnimView's own setAnimListener overload, not the
        // SvgaAnimListener one above.
        setAnimListener(object : IAnimListener {
            override fun onVideoConfigReady(config: AnimConfig): Boolean = true
            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                onVideoRenderListener?.invoke(frameIndex, config)
            }

            override fun onVideoComplete() {
                // Snapshot and then clear every slot first, so the item started here is not found
                // again at its own completion; an assets path wins over a downloaded file when
                // both are set.
                val assetsPath = config.assetsPath
                val fileFromUrl = config.fileFromUrl
                config.assetsPath = null
                config.fileFromUrl = null
                config.waitPlayUrl = null
                // 播放结束后，优先播放等待中的资源
                when {
                    assetsPath != null -> startPlay(context.assets, assetsPath)
                    fileFromUrl != null -> startPlay(fileFromUrl)
                    else -> animListener?.onFinish()
                }
            }

            override fun onFailed(errorType: Int, errorMsg: String?) {
                // errorType and errorMsg are not passed on to the listener.
                animListener?.onError()
            }

            override fun onVideoStart() {
                animListener?.onStart()
            }

            override fun onVideoDestroy() {
                //无操作
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() cancels running downloads but keeps the composite usable for downloads added
        // after the view is attached again.
        disposable.clear()
    }

    /**
     * 全量清理：取消下载任务，清空待播放配置与回调，用于销毁前清理
     */
    fun clearMemoryLeak() {
        try {
            if (!disposable.isDisposed) {
                // Unlike clear(), dispose() is final: RxJava disposes at once anything later added
                // to this composite.
                disposable.dispose()
            }
            config.assetsPath = null
            config.fileFromUrl = null
            config.waitPlayUrl = null
            downloading = false
            animListener = null
            onVideoRenderListener = null
            destroy()
            Log.d("VapAnimationView", "clearMemoryLeakForDestroy completed")
        } catch (e: Exception) {
            // Exceptions are logged here, not rethrown.
            Log.d("VapAnimationView", "clearMemoryLeakForDestroy error: ${e.message}")
        }
    }

    /** Stops the playing video and drops any waiting one, including a download still running. */
    fun stop() {
        config.assetsPath = null
        config.fileFromUrl = null
        config.waitPlayUrl = null
        downloading = false
        stopPlay()
    }

    /**
     * 从 assets 播放。
     * 播放结束后会调用 [SvgaAnimListener.onFinish]；播放失败走 [SvgaAnimListener.onError]
     */
    fun startPlayFromAssets(assetsPath: String) {
        // Clearing waitPlayUrl makes a download still in flight drop its result.
        config.assetsPath = null
        config.fileFromUrl = null
        config.waitPlayUrl = null
        downloading = false
        // While a video runs, park the path and stop it; onVideoComplete then plays the parked
        // path.
        if (isRunning) {
            config.assetsPath = assetsPath
            stopPlay()
        } else {
            startPlay(context.assets, assetsPath)
        }
    }

    // startPlay under the name the previews call.
    fun playFromUrl(url: String?) = startPlay(url)

    /**
     * 下载到本地缓存后播放；只播放最近一次请求的 url。
     */
    fun startPlay(origin: String?) {
        val url = resolveUrl(origin)
        config.assetsPath = null
        config.fileFromUrl = null
        config.waitPlayUrl = url
        downloading = true
        Log.d("播放MP4", "VapAnimationView startPlay($origin)")
        // The same URL always yields the same cache key and therefore the same file name.
        val fileName = "${url.toCacheKey()}.mp4"
        val downloadPath = FileDownloadHelper.getDownloadPath("mp4")
        Log.d("播放MP4", "FileDownloadHelper downMp4() \n缓存在本地地址：$fileName\n下载地址是：$downloadPath")
        FileDownloadHelper.downMp4(url, fileName, downloadPath, { filePath: String? ->
            if (config.waitPlayUrl == url) {
                downloading = false
                if (!filePath.isNullOrEmpty()) {
                    val file = File(filePath)
                    if (file.exists()) {
                        if (isRunning) {
                            config.fileFromUrl = file
                            // assetsPath was already cleared by this request, so onVideoComplete
                            // picks this file.
                            stopPlay()
                        } else {
                            // Cleared so that this file's own completion ends in onFinish.
                            config.assetsPath = null
                            config.fileFromUrl = null
                            config.waitPlayUrl = null
                            startPlay(file)
                        }
                    } else {
                        animListener?.onError()
                    }
                } else {
                    animListener?.onError()
                }
            }
        }, disposable)
    }

    override fun startPlay(file: File) {
        // super.startPlay runs on the main thread; calls from other threads are posted to the
        // view's queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.startPlay(file)
        } else {
            post { super.startPlay(file) }
        }
    }

    /**
     * Pending state shared by the play requests and onVideoComplete.
     */
    data class VapAnimConfig(
        var assetsPath: String? = null,
        var fileFromUrl: File? = null,
        var waitPlayUrl: String? = null
    )
}
