/*
 * Packs a deferred action into one Runnable. The primary constructor takes a numeric task code and
 * three untyped slots (target, value, extra). run() switches on the code, casts the slots to the
 * types that branch expects, and calls camera, media-player, animation, rendering or logging code
 * with them. The two secondary constructors fix the code at 1 or 2 and fill the slots in argument
 * order. Nothing is kept besides the four constructor values, so a task can be posted to any
 * executor or handler. The camera branch checks for the main thread itself, and a slot of the
 * wrong type makes run() throw ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.camera.core

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.base.network.log.SmellLog
import com.base.network.utils.BaseSmellLog.Companion as LogHelper
import com.bytedance.realx.video.EglBase
import com.bytedance.realx.video.EglRenderer
import com.bytedance.realx.video.VideoFrame
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.Utils
import com.lib.pag.PagFileStore
import com.model.main.ui.adapter.pkRanking.PkRankingRewardAdapter as PkRankingAdapter
import com.netease.nimlib.database.a_2
import com.netease.nimlib.database.g
import com.netease.nimlib.push.a.c.b
import com.netease.nimlib.push.net.lbs.a
import com.netease.nimlib.report.t
import com.netease.nimlib.sdk.auth.LoginInfo
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.ss.bytertc.engine.data.VideoPixelFormat
import com.ss.bytertc.engine.handler.RTCVideoProcessor
import com.ss.bytertc.engine.mediaio.CountDownLatchI420Buffer
import com.ss.bytertc.engine.mediaio.TextureEglRenderer
import com.ss.bytertc.engine.video.IVideoProcessor
import com.tencent.aai.listener.AudioRecognizeResultListener
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.task.e
import com.tencent.qgame.animplayer.HardDecoder

import loader.ConfigLoader
import androidx.camera.camera2.internal.compat.workaround.RequestMonitor
import androidx.camera.core.processing.SurfaceEdge as CameraSurfaceState
import androidx.camera.core.processing.DefaultSurfaceProcessor as Connection

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * Runnable that performs one of several deferred actions, selected by [taskId],
 * on the objects it was created with.
 */
class DeferredTask(
    val target: Any?,
    val taskId: Int,
    val value: Any?,
    val extra: Any?
) : Runnable {

    /**
     * Builds a code-1 task: the shared flag goes in target, the logger in value and the callback
     * in extra, which is the layout branch 1 casts back.
     */
    constructor(flag: AtomicBoolean, smellLog: SmellLog, callback: (String) -> Unit) :
        this(flag, 1, smellLog, callback)

    /**
     * Builds a code-2 task with the callback as target and the result string as value.
     */
    constructor(callback: (String) -> Unit, result: String, logHelper: LogHelper) :
        this(callback, 2, result, logHelper)

    /**
     * Each branch reads target, value and extra in its own way, so a caller must match the slot
     * types to the code; any code not listed, including negative ones, falls to the last branch.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // Runs a surface request only if the camera it was built for is still bound. If
                // the preview has switched cameras since the task was posted, the identity check
                // below fails and nothing happens.
                val surfaceRequestHandler = target as Preview
                androidx.camera.core.impl.utils.Threads.checkMainThread()
                val currentCamera = surfaceRequestHandler.camera
                val camera = extra as CameraInternal
                if (camera === currentCamera) {
                    // The new request is stored on the preview before the transformation update
                    // and the hand-off, so both later steps see the same request.
                    surfaceRequestHandler.mCurrentSurfaceRequest = (value as CameraSurfaceState).createSurfaceRequest(camera)
                    val cameraInternal = surfaceRequestHandler.camera
                    val surfaceState = surfaceRequestHandler.privateField("mCameraEdge") as CameraSurfaceState?
                    if (cameraInternal != null && surfaceState != null) {
                        // The rotation relative to the camera, with mirroring taken into account,
                        // and the configured target rotation are both passed to the camera edge,
                        // so the provider gets a request whose transform matches the current
                        // setup.
                        val computeOrientation = surfaceRequestHandler.getRelativeRotation(
                            cameraInternal,
                            surfaceRequestHandler.isMirroringRequired(cameraInternal)
                        )
                        val rotationDegrees =
                            (surfaceRequestHandler.currentConfig as androidx.camera.core.impl.ImageOutputConfig)
                                .getAppTargetRotation(androidx.camera.core.impl.ImageOutputConfig.ROTATION_NOT_SPECIFIED)
                        surfaceState.updateTransformation(
                                computeOrientation,
                                rotationDegrees
                        )
                    }
                    // The provider and its executor are read from private fields; the request is
                    // delivered on that executor inside a TargetActionRunnable with code 3, not on
                    // the current thread.
                    val listener = surfaceRequestHandler.privateField("mSurfaceProvider") as Preview.SurfaceProvider
                    val surfaceRequest = surfaceRequestHandler.mCurrentSurfaceRequest!!
                    (surfaceRequestHandler.privateField("mSurfaceProviderExecutor") as Executor).execute(TargetActionRunnable(3, listener, surfaceRequest))
                }
            }

            // Timeout fallback that shares its flag with whatever else may report a result.
            1 -> {
                val flag = target as AtomicBoolean
                val smellLog = value as SmellLog
                val callback = extra as (String) -> Unit
                // compareAndSet lets only the first party that flips the flag report. If another
                // path has already set it, this branch does nothing, so the callback never gets
                // two results from a single check.
                if (flag.compareAndSet(false, true)) {
                    LogHelper.log("generateLogStateWithTimeout() 检测超时（3秒），返回：UNRECOGNIZED")
                    // The fixed result UNRECOGNIZED is handed to the logger, which routes the
                    // callback through its callbackOnMain method.
                    smellLog.callbackOnMain("UNRECOGNIZED", callback)
                }
            }
            2 -> {
                val callback = target as (String) -> Unit
                val result = value as String
                // Exceptions thrown by the callback are logged and swallowed, so a faulty callback
                // cannot crash the thread that runs this task. Errors that are not Exceptions
                // still propagate.
                try {
                    callback.invoke(result)
                } catch (e: Exception) {
                    LogHelper.log("回调结果时出现异常: $e")
                }
            }
            // Forwards the renderer, the shared EGL context and the optional config attributes to
            // the renderer's static helper.
            3 -> {
                val eglRenderer = target as EglRenderer
                val sharedContext = value as EglBase.Context
                val configAttributes = extra as IntArray?
                EglRenderer.createEglBase(eglRenderer, sharedContext, configAttributes)
            }
            // Forwards the renderer, the latch and the optional frame listener to the renderer's
            // static removal helper.
            4 -> {
                val eglRenderer = target as EglRenderer
                val countDownLatch = value as CountDownLatch
                val frameListener = extra as EglRenderer.FrameListener?
                EglRenderer.removeFrameListener(eglRenderer, countDownLatch, frameListener)
            }
            5 -> {
                // The audio listener is taken from the dispatcher's private field and receives the
                // new input format; the reuse evaluation may be null and is passed through as is.
                val eventDispatcher = target as AudioRendererEventListener.EventDispatcher
                val audioFormat = value as Format
                val reuseEvaluation = extra as DecoderReuseEvaluation?
                (eventDispatcher.privateField("listener") as AudioRendererEventListener).onAudioInputFormatChanged(
                    audioFormat,
                    reuseEvaluation
                )
            }
            6 -> {
                // The listener arrives separately in value, while the window index and media
                // period id come from the dispatcher. The exception in extra must be non-null or
                // the !! throws.
                val drmEventDispatcher = target as DrmSessionEventListener.EventDispatcher
                val drmEventListener = value as DrmSessionEventListener
                val exception = extra as Exception?
                drmEventListener.onDrmSessionManagerError(
                    drmEventDispatcher.windowIndex,
                    drmEventDispatcher.mediaPeriodId,
                    exception!!
                )
            }
            7 -> {
                // Same pattern as the DRM branch: dispatcher fields plus listener, and the load
                // data in extra must be non-null.
                val mediaEventDispatcher = target as MediaSourceEventListener.EventDispatcher
                val mediaEventListener = value as MediaSourceEventListener
                val mediaLoadData = extra as MediaLoadData?
                mediaEventListener.onDownstreamFormatChanged(
                    mediaEventDispatcher.windowIndex,
                    mediaEventDispatcher.mediaPeriodId,
                    mediaLoadData!!
                )
            }
            8 -> {
                // Video counterpart of the audio-format branch, reading the listener from the
                // dispatcher's private field.
                val videoEventDispatcher = target as VideoRendererEventListener.EventDispatcher
                val videoFormat = value as Format
                val videoReuseEvaluation = extra as DecoderReuseEvaluation?
                (videoEventDispatcher.privateField("listener") as VideoRendererEventListener).onVideoInputFormatChanged(
                    videoFormat,
                    videoReuseEvaluation
                )
            }
            9 -> {
                // The task's outcome is mirrored into the completion source: a successful result
                // is copied over, otherwise its exception is. A null completion source means the
                // outcome is dropped.
                val taskCompletionSource = extra as TaskCompletionSource<Any?>?
                val callable = target as Callable<*>
                val executor = value as Executor
                // The same executor runs both the callable and the completion listener.
                Utils.callTask(executor, callable as Callable<com.google.android.gms.tasks.Task<Any?>>)
                    .addOnCompleteListener(executor) { task ->
                        if (task.isSuccessful) taskCompletionSource?.setResult(task.result)
                        else taskCompletionSource?.setException(task.exception!!)
                    }
            }
            10 -> {
                val url = target as String
                val transfer = value as PagFileStore.PendingRequest
                // The identity check ensures that only the request still registered under this url
                // is completed. If it was replaced or removed in the meantime, this task does
                // nothing.
                if (PagFileStore.pendingRequests[url] === transfer) {
                    PagFileStore.pendingRequests.remove(url)
                    // The callbacks are copied before iterating, so a callback that changes the
                    // live list cannot break the loop. Every callback gets the same file, which
                    // may be null.
                    val iterator = transfer.callbacks.toList().iterator()
                    while (iterator.hasNext()) {
                        iterator.next().invoke(extra as File?)
                    }
                    // The live list is cleared after all callbacks have run, so the finished
                    // request holds no references to them.
                    transfer.callbacks.clear()
                }
            }
            11 -> {
                // Lays out reward items horizontally once the container and the first item have
                // been measured. A zero width or an empty list leaves all translations untouched.
                val holder = target as PkRankingAdapter.RewardViewHolder
                val container: View = value as FrameLayout
                val itemViews = extra as ArrayList<*>
                val width = container.width
                val size = itemViews.size
                if (width > 0 && size > 0) {
                    val firstView = itemViews.firstOrNull() as ViewGroup?
                    val itemWidth = firstView?.width ?: 0
                    // Every item is assumed to be as wide as the first one.
                    if (itemWidth > 0) {
                        val totalWidth = itemWidth * size
                        // layout direction 1 is right-to-left
                        val isRtl = androidx.core.view.ViewCompat.getLayoutDirection(holder.itemView) == 1
                        // spread the items across the container, mirrored for right-to-left layouts
                        itemViews.forEachIndexed { index, item ->
                            val itemView: View = item as ViewGroup
                            var offset: Float
                            // If the items fit, the leftover space is split into size+1 equal
                            // gaps. For example, width 300, item width 60 and 3 items give a total
                            // of 180, a gap of 120/4 = 30, and offsets 30, 120 and 210.
                            if (totalWidth < width) {
                                val gap = (width - totalWidth) / (size + 1.0f)
                                offset = (itemWidth + gap) * index + gap
                            } else if (size == 1) {
                                // A single item at least as wide as the container is centred; the
                                // offset is zero or negative.
                                offset = (width - itemWidth) / 2.0f
                            } else {
                                // If the items overflow, they overlap evenly from the left edge to
                                // the right edge. For example, width 100, item width 60 and 3
                                // items give offsets 0, 20 and 40, so the last item ends exactly
                                // at 100.
                                offset = (width - itemWidth) * index / (size - 1.0f)
                            }
                            if (isRtl) {
                                // Mirrors the offset in the container. In the fitting example, 30
                                // becomes 300 - 60 - 30 = 210, so the first item moves to the
                                // right end.
                                offset = width - itemWidth - offset
                            }
                            itemView.translationX = offset
                        }
                    }
                }
            }
            12 -> {
                val databaseConfig = extra as g
                // Passes the context, the string and the config in extra straight to the helper.
                a_2.sagnbrlamer(target as Context, value as String, databaseConfig)
            }
            13 -> {
                // Forwards the login info and the optional callback, together with the target
                // object, to the static helper.
                val loginInfo = value as LoginInfo
                val pushCallback = extra as b?
                com.netease.nimlib.push.a_2.sagnbrlamer(
                    target as com.netease.nimlib.push.a_2,
                    loginInfo,
                    pushCallback
                )
            }
            14 -> {
                // Passes the string, the value object and the flag array through unchanged.
                val flags = extra as Array<Boolean>
                a.saveibgomer(
                    target as String,
                    value as a.a_2,
                    flags
                )
            }
            15 -> {
                // Forwards the reporter, the key and the optional detail string to the static
                // helper.
                val reporter = target as t
                val key = value as String
                val detail = extra as String?
                t.saywvofnmer(reporter, key, detail)
            }
            16 -> {
                // Same forwarding as the previous branch, but with an optional response object in
                // place of the detail string.
                val reporter = target as t
                val key = value as String
                val lbsResponse = extra as com.netease.nimlib.push.net.lbs.b.b_2?
                t.saveibgomer(reporter, key, lbsResponse)
            }
            17 -> {
                // Delivers an already parsed entity to its completion; extra must be non-null.
                val entity = extra as SVGAVideoEntity
                (value as SVGAParser.ParseCompletion).onComplete(entity)
            }
            18 -> {
                // Decodes an animation from the app's assets by name, with a cache key built from
                // the asset path.
                val parseCompletion = extra as SVGAParser.ParseCompletion?
                val svgaParser = target as SVGAParser
                val name = value as String
                try {
                    val context = svgaParser.mContext
                    // If the parser has no context, or the context has no assets, nothing is
                    // decoded and the completion is not called.
                    if (context != null) {
                        val assets = context.assets
                        if (assets != null) {
                            val stream = assets.open(name)
                            if (stream != null) {
                                svgaParser.decodeFromInputStream(
                                    stream,
                                    SVGACache.buildCacheKey("file:///assets/$name"),
                                    parseCompletion,
                                    true,
                                    name
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from opening or decoding, such as a missing asset, is passed
                    // with the name to the parser's error callback instead of being thrown.
                    SVGAParser.invokeErrorCallback(e, parseCompletion, name)
                }
            }
            19 -> {
                val countDownLatch = value as CountDownLatch
                // Same removal forwarding as branch 4, but for the RTC engine's own renderer
                // class.
                com.ss.bytertc.base.media.EglRenderer.removeFrameListener(
                    target as com.ss.bytertc.base.media.EglRenderer,
                    countDownLatch,
                    extra as com.ss.bytertc.base.media.EglRenderer.FrameListener?
                )
            }
            20 -> {
                // Same EGL setup forwarding as branch 3, for the RTC engine's renderer class.
                com.ss.bytertc.base.media.EglRenderer.createEglBase(
                    target as com.ss.bytertc.base.media.EglRenderer,
                    value as EglBase.Context,
                    extra as IntArray?
                )
            }
            21 -> {
                // Forwards the processor, the pixel format and the optional video processor to the
                // static helper.
                val rtcVideoProcessor = target as RTCVideoProcessor
                val pixelFormat = value as VideoPixelFormat
                val videoProcessor = extra as IVideoProcessor?
                RTCVideoProcessor.sagnbrlamer(rtcVideoProcessor, pixelFormat, videoProcessor)
            }
            22 -> {
                // Tears down a decoder. The frame is cleared first, then the codec, extractor, GL
                // texture, plugins, render texture and surface are released in that order.
                val decoder = target as HardDecoder
                decoder.render?.clearFrame()
                val codec = value as MediaCodec?
                val extractor = extra as MediaExtractor?
                try {
                    if (codec != null) {
                        // stop() throws when the codec is already in an error or released state
                        runCatching { codec.stop() }
                        // The codec is released even when stop() fails.
                        codec.release()
                    }
                    extractor?.release()
                    decoder.glTexture?.release()
                    // Fields are nulled after release so later code sees no released texture or
                    // surface.
                    decoder.glTexture = null
                    val speedControl = decoder.speedControlUtil.value
                    // Both pacing timestamps are reset to zero.
                    speedControl.prevPresentUsec = 0L
                    speedControl.prevMonoUsec = 0L
                    val iterator: Iterator<ConfigLoader> = decoder.player.pluginManager.plugins.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().onRelease()
                    }
                    decoder.render?.releaseTexture()
                    decoder.surface?.release()
                    decoder.surface = null
                } catch (e: Throwable) {
                    // failures while releasing are ignored; the decoder is still marked stopped below
                }
                // These two steps run whether or not the release block threw, so the decoder is
                // always marked not running and completion is always reported.
                decoder.isRunning = false
                decoder.onVideoComplete()
                // The follow-up is posted only when `needDestroy` is set, and only if that handler
                // is non-null.
                if (decoder.needDestroy) {
                    decoder.decodeThread.handler?.post(com.tencent.qgame.animplayer.DestroyTask(decoder, 0))
                }
            }
            23 -> {
                PAGView.loadPath(
                    target as PAGView,
                    value as String,
                    extra as PAGFile.LoadListener
                )
            }
            24 -> {
                // Runs exactly one of two runnables, depending on whether the processor is
                // released. Whichever one is chosen must be non-null.
                val connection = target as Connection
                if (!(connection.privateField("mIsReleased") as Boolean)) {
                    (value as Runnable?)!!.run()
                } else {
                    (extra as Runnable?)!!.run()
                }
            }
            25 -> {
                // Queues a pending snapshot on the processor and completes the future with null; a
                // RuntimeException from adding completes it exceptionally instead of propagating.
                val pendingRequest = value
                val completer = extra as CallbackToFutureAdapter.Completer<Void?>
                val connection = target as Connection
                try {
                    (connection.privateField("mPendingSnapshots") as MutableList<Any?>).add(pendingRequest)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }
            26 -> {
                // Calls the node's private method through reflection, looked up on every run; an
                // exception thrown inside it arrives wrapped in InvocationTargetException.
                SurfaceProcessorNode::class.java.getDeclaredMethod(
                    "createAndSendSurfaceOutput", CameraSurfaceState::class.java, Map.Entry::class.java
                ).apply { isAccessible = true }.invoke(target as SurfaceProcessorNode, value as CameraSurfaceState, extra as Map.Entry<*, *>)
            }
            27 -> {
                // Logs that a listener finished, then drops its future from the monitor's private
                // list. remove() takes out the first equal entry and does nothing if none matches.
                val requestMonitor = target as RequestMonitor
                val listener = value
                Log.d(
                    "RequestMonitor",
                    "RequestListener " + listener.toString() + " done " + requestMonitor.toString()
                )
                (requestMonitor.privateField("mRequestTasks") as MutableList<*>).remove(extra as ListenableFuture<*>?)
            }
            28 -> {
                // Forwards the renderer, the video frame and the I420 buffer to the renderer's
                // static helper.
                val videoFrame = value as VideoFrame
                val buffer = extra as CountDownLatchI420Buffer
                TextureEglRenderer.sasuvalumer(target as TextureEglRenderer, videoFrame, buffer)
            }
            else -> {
                // Every code not matched above lands here; the future, the optional listener and
                // the optional request are forwarded unchanged.
                val audioRecognizeResultListener = value as AudioRecognizeResultListener?
                val audioRecognizeRequest = extra as AudioRecognizeRequest?
                e.a(target as Future<*>, audioRecognizeResultListener, audioRecognizeRequest)
            }
        }
    }
}
