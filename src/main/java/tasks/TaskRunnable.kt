/*
 * Runs one of many queued callbacks chosen by an integer type code, casting the stored target and
 * payload to the classes that code expects. Most branches deliver an outcome to a listener:
 * network errors, camera surface and state changes, capture results, font loads, network-detection
 * steps, icon targets and WebSocket messages. The capture branches 12 to 15 check for the main
 * thread and then post a second TaskRunnable with code 17 to 20 on the callbacks' executor, so
 * those codes work as a two-step chain. Any code outside 0 to 22 is handled as a WebSocket
 * message.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package tasks

import android.graphics.Bitmap
import android.graphics.Typeface

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.model.login.widget.MainBottomTabBarView
import com.tencent.aai.task.a
import com.tencent.aai.task.f

import app.dispatch.CallbackDispatcher

import java.io.IOException
import java.util.Objects

import camerastate.CameraController
import camerastate.CameraController.AttachState
import camerastate.CameraController.StateHolder

import llmclient.RequestHolder
import llmclient.RequestState

import httprequest.PendingRequest

import httpcallback.FailureCallback

import cameraview.SurfaceSession
import cameraview.ViewFunction

import netdetect.ChatReportViewModel

import capture.CaptureRequest
import capture.CaptureRequestHolder
import capture.ChannelHandler
import capture.ChannelRegistry

import executors.ExecutorHelper

import font.FontLoader

import futures.DecodeThreadHolder
import futures.FutureWrapper

import tech.renlefen.gip.core.network.detection.NetworkDetectionDetail
import tech.renlefen.gip.core.network.detection.NetworkDetectionDetailType
import tech.renlefen.logger.LogUtils

import org.extra.tools.CodeUtil

import websocket.WebSocketHandler

/**
 * A target or payload of the wrong class for the given type makes run throw a ClassCastException.
 * A null target also throws, except in branches 3 and 4, which use safe calls.
 */
class TaskRunnable(type: Int, target: Any?, payload: Any?) : Runnable {

    /**
     * Selects the branch in run. Values 0 to 22 have their own branches, and every other value
     * falls through to the WebSocket branch.
     */
    val type: Int
    /**
     * Receiver of the callback; the class it must have depends on type.
     */
    val target: Any?
    val payload: Any?

    init {
        this.type = type
        this.target = target
        this.payload = payload
    }

    override fun run() {
        when (type) {
            0 -> {
                f.saveibgomer(target as f, payload as a)
            }
            // Wraps the text of the payload exception in a RuntimeException whose message carries
            // a fixed code of -1, and reports it before calling client.finish().
            1 -> {
                (target as RequestHolder).run {
                    state.errorCallback.onError(
                        RuntimeException(
                            "doubao error code:-1  msg:${payload as Exception}"
                        )
                    )
                    state.client.finish()
                }
            }
            // Unlike branch 1, forwards the Throwable unchanged; the error is still reported
            // before client.finish().
            2 -> {
                (target as RequestState).apply {
                    errorCallback.onError(payload as Throwable)
                    client.finish()
                }
            }
            // A null callback makes this branch do nothing. The error code comes from
            // CodeUtil.getErrorCode on the IOException, and the message includes the exception's
            // string form.
            3 -> {
                (target as FailureCallback?)?.onFailure(
                    CodeUtil.getErrorCode(payload as IOException),
                    "request error:${payload}"
                )
            }
            // Builds the error with this request's requestId. Nothing is delivered if the target
            // is null or callback.get() returns null.
            4 -> {
                (target as PendingRequest?)?.run {
                    val errorCode = CodeUtil.getErrorCode(payload as IOException)
                    val errorMessage = "request error:${payload}"
                    callback.get()?.onError(CodeUtil.buildError(errorCode, requestId, errorMessage))
                }
            }
            5 -> {
                (target as PreviewView.sagnbrlamer).`this$0`.sankcphmmer.sagnbrlamer(payload as SurfaceRequest)
            }
            6 -> {
                (target as SurfaceSession).run {
                    // Clears the stored request only when the payload is that same instance, so a
                    // late report for an older request does not wipe a newer one. resolverTask is
                    // run and cleared in either case.
                    if (surfaceRequest != null && surfaceRequest === payload as SurfaceRequest) {
                        surfaceRequest = null
                        surfaceSource = null
                    }
                    resolverTask?.let {
                        it.sagnbrlamer()
                        resolverTask = null
                    }
                }
            }
            7 -> {
                (target as DeferrableSurface).run {
                    val stackTrace = payload as String
                    try {
                        samswcjwmer.get()
                        samswcjwmer(
                            DeferrableSurface.salkjxpmmer.decrementAndGet(),
                            DeferrableSurface.sarubugsmer.get(),
                            "Surface terminated"
                        )
                    } catch (exception: Exception) {
                        // On failure, logs the stack trace carried in the payload. It then throws
                        // an IllegalArgumentException, holding sagnbrlamer's lock, that reports
                        // the values printed as closed and use_count.
                        Logger.e(
                            "DeferrableSurface",
                            "Unexpected surface termination for $this\nStack Trace:\n$stackTrace"
                        )
                        synchronized(sagnbrlamer) {
                            throw IllegalArgumentException(
                                String.format(
                                    "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                    this, safrclvymer, saveibgomer
                                ), exception
                            )
                        }
                    }
                }
            }
            8 -> {
                (target as CameraController).attachQueue.removeObserver(payload as AttachState)
            }
            9 -> {
                (target as AttachState).run {
                    // Updates that arrive after the state is detached are ignored.
                    if (!isAttached.get()) {
                        return@run
                    }
                    payload as StateHolder
                    // Both branches below report IDLE.
                    val streamState = PreviewView.StreamState.IDLE
                    when (payload.state) {
                        // Closing or released states cancel the stored future chain without
                        // interrupting it and clear saywvofnmer, so a later open can build a new
                        // chain.
                        CameraInternal.State.CLOSING,
                        CameraInternal.State.CLOSED,
                        CameraInternal.State.RELEASING,
                        CameraInternal.State.RELEASED -> {
                            controller.sagnbrlamer(streamState)
                            if (controller.saywvofnmer) {
                                controller.saywvofnmer = false
                                controller.samswcjwmer?.let {
                                    it.cancel(false)
                                    controller.samswcjwmer = null
                                }
                            }
                        }
                        CameraInternal.State.OPENING,
                        CameraInternal.State.OPEN,
                        CameraInternal.State.PENDING_OPEN -> {
                            // saywvofnmer marks a chain that is already built, so repeated
                            // OPENING, OPEN or PENDING_OPEN updates do not build a second one.
                            if (controller.saywvofnmer) {
                                return@run
                            }
                            controller.sagnbrlamer(streamState)
                            // zoomStates is shared between the setup of the first future and the
                            // completion listener below.
                            val zoomStates = mutableListOf<Any>()
                            val functionAdapter = controller.sagnbrlamer
                            // The chain runs f1, then the ViewFunction transform (f2), then a
                            // transform through CallbackDispatcher with code 17 (f3). Each stage
                            // gets its own new serial executor.
                            val f1 = FutureWrapper.wrap(
                                CallbackToFutureAdapter.sagnbrlamer(
                                    saldzufamer_2(
                                        controller,
                                        6,
                                        functionAdapter,
                                        zoomStates
                                    )
                                )
                            )
                            val spin = ViewFunction(controller)
                            val f2 = DecodeThreadHolder.transform(
                                f1,
                                spin,
                                ExecutorHelper.newSerialExecutor()
                            )
                            val rotLeft = ViewFunction(controller)
                            val f3 = DecodeThreadHolder.transform(
                                f2,
                                CallbackDispatcher(rotLeft, 17),
                                ExecutorHelper.newSerialExecutor()
                            )
                            // Stored so the closing branch above can cancel it.
                            controller.samswcjwmer = f3
                            val crWrapper = com.bumptech.glide.load.engine.samswcjwmer_2(
                                controller,
                                zoomStates,
                                functionAdapter
                            )
                            // The listener receives f3's outcome along with crWrapper, which is
                            // built from the controller, zoomStates and functionAdapter.
                            val f4 = DecodeThreadHolder.Listener(f3, crWrapper)
                            f3.addListener(f4, ExecutorHelper.newSerialExecutor())
                            // Set once the chain and listener are in place, so later open-state
                            // updates return early.
                            controller.saywvofnmer = true
                        }
                        else -> {
                        }
                    }
                }
            }
            10 -> {
                FontLoader.Callback.onTypefaceLoaded(target as FontLoader.Callback, payload as Typeface)
            }

            11 -> {
                (target as ChatReportViewModel).step?.run {
                    detailList.add(NetworkDetectionDetail().apply {
                        timestamp = System.currentTimeMillis()
                        type = payload as NetworkDetectionDetailType
                    })
                }
            }
            12 -> {
                (target as ChannelHandler).toCaptureRequest.run {
                    // Branches 12 to 15 require the main thread; checkMainThread throws on any
                    // other thread.
                    Threads.checkMainThread()
                    val image = payload as ImageProxy
                    // The image is closed before returning, so it is not left open when the
                    // request is already closed.
                    if (isClosed) {
                        image.close()
                        return
                    }
                    // Fails if the final result arrives before pending.future has completed, which
                    // keeps the image-captured step first.
                    androidx.core.util.Preconditions.checkState(
                        pending.future.isDone,
                        "onImageCaptured() must be called before onFinalResult()"
                    )
                    // The request is marked finished before the hand-off to branch 18 on the
                    // callbacks' executor.
                    markFinished()
                    callbacks.executor().execute(TaskRunnable(18, callbacks, image))
                }
            }
            13 -> {
                (target as ChannelHandler).toCaptureRequest.run {
                    Threads.checkMainThread()
                    if (isClosed) {
                        return
                    }
                    androidx.core.util.Preconditions.checkState(
                        pending.future.isDone,
                        "onImageCaptured() must be called before onFinalResult()"
                    )
                    markFinished()
                    val payload = payload as ImageCapture.OutputFileResults
                    // Posts branch 20, which passes the file results to the saved callback.
                    callbacks.executor().execute(TaskRunnable(20, callbacks, payload))
                }
            }
            14 -> {
                (target as ChannelHandler).toCaptureRequest.run {
                    Threads.checkMainThread()
                    if (isClosed) {
                        return
                    }
                    // Unlike branches 12, 13 and 15, this branch neither checks pending.future nor
                    // marks the request finished. The bitmap goes to branch 19.
                    val payload = payload as Bitmap
                    callbacks.executor().execute(TaskRunnable(19, callbacks, payload))
                }
            }
            15 -> {
                (target as ChannelHandler).toCaptureRequest.run {
                    Threads.checkMainThread()
                    if (isClosed) {
                        return
                    }
                    androidx.core.util.Preconditions.checkState(
                        pending.future.isDone,
                        "onImageCaptured() must be called before onFinalResult()"
                    )
                    markFinished()
                    val payload = payload as ImageCaptureException
                    Threads.checkMainThread()
                    // Posts branch 17, which routes the exception to the single configured
                    // callback.
                    callbacks.executor().execute(TaskRunnable(17, callbacks, payload))
                }
            }
            16 -> {
                (target as ChannelRegistry).pendingRequests.remove(payload as CaptureRequest)
            }
            17 -> {
                (target as CaptureRequestHolder).run {
                    // Exactly one of the in-memory and on-disk callbacks must be set. For example,
                    // a captured callback with a null saved callback takes the first branch, while
                    // both set or neither set reaches the IllegalStateException.
                    val hasInMemoryCallback = capturedCallback() != null
                    val hasOnDiskCallback = savedCallback() != null
                    payload as ImageCaptureException
                    if (hasInMemoryCallback && !hasOnDiskCallback) {
                        Objects.requireNonNull(capturedCallback())
                    } else if (hasOnDiskCallback && !hasInMemoryCallback) {
                        // Only the on-disk callback receives the exception, through sagnbrlamer.
                        Objects.requireNonNull(savedCallback()).sagnbrlamer(payload)
                    } else {
                        throw IllegalStateException("One and only one callback is allowed.")
                    }
                }
            }
            18 -> {
                // Throws a NullPointerException if the captured callback is null.
                Objects.requireNonNull((target as CaptureRequestHolder).capturedCallback())
                Objects.requireNonNull(payload as ImageProxy)
            }
            19 -> {
                // Only checks that the first available callback is set.
                (target as CaptureRequestHolder).run {
                    when {
                        savedCallback() != null -> Objects.requireNonNull(savedCallback())
                        capturedCallback() != null -> Objects.requireNonNull(capturedCallback())
                    }
                }
            }
            20 -> {
                // Hands the file results to the saved callback's saveibgomer; a null saved
                // callback throws a NullPointerException.
                Objects.requireNonNull((target as CaptureRequestHolder).savedCallback())
                    .saveibgomer(
                        Objects.requireNonNull(
                            payload as ImageCapture.OutputFileResults
                        )
                    )
            }
            21 -> {
                (target as MainBottomTabBarView).apply {
                    // Identity comparison: the icon target is cleared only if the payload is still
                    // the current one, so a replaced target does not clear the one that followed
                    // it.
                    if (iconTarget === payload as MainBottomTabBarView.IconTarget) {
                        clearIconTarget()
                    }
                }
            }
            // Calls sagnbrlamer(null) on the target, then cancels the payload future with
            // cancel(true), which allows a running task to be interrupted.
            22 -> {
                (target as CallbackToFutureAdapter.sagnbrlamer_2<Any?>).sagnbrlamer(null)
                (payload as CallbackToFutureAdapter.safrclvymer_2<*>).cancel(true)
            }
            else -> {
                // Any other type code is handled as a WebSocket message: the target must be a
                // WebSocketHandler and the payload the raw bytes.
                val payload = payload as ByteArray
                val handler = target as WebSocketHandler
                // Exceptions from the listener are logged with their details and swallowed, so a
                // message that fails to parse does not escape run on the executing thread.
                try {
                    handler.listener.onMessage(payload)
                } catch (e: java.lang.Exception) {
                    LogUtils.file("SudGIPWebSocket", "WebSocket解析数据发生了异常：${LogUtils.getErrorInfo(e)}")
                }
            }
        }
    }
}
