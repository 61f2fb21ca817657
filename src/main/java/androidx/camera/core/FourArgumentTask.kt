/*
 * Runs one of fifteen unrelated jobs on its four stored arguments, chosen by kind when run is
 * called: taking a picture, downloading an avatar or a PAG file, starting a hardware decode,
 * replacing a downloaded package file, scheduling a transport event, releasing a camera surface,
 * filling version pack lists, finishing network detection steps, adding a mask view, and
 * forwarding camera capture callbacks. Each branch casts the four fields to the exact types it
 * expects, so a kind paired with arguments of other types throws ClassCastException. Kinds 9 and
 * 10 share a done flag on their first argument, so only one of them finishes a given task.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.camera.core

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaCodec
import android.media.MediaExtractor
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.camera.camera2.internal.CodeAndPayloadTask

import com.base.common.utils.`UploadAvatarUtils$downFile$2$1`
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.lib.pag.PagFileStore
import com.tencent.qgame.animplayer.HardDecoder

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref

import okhttp3.internal.connection.RealCall

import org.extra.tools.ToolUtils

import tech.renlefen.gip.base.ThreadUtils
import tech.renlefen.gip.core.network.detection.NetworkDetectionStatus
import tech.renlefen.gip.core.network.detection.NetworkDetectionStep
import tech.renlefen.gip.core.network.detection.NetworkDetectionStepResult
import tech.renlefen.logger.LogUtils

/**
 * Runnable that carries up to four arguments and runs one of several tasks,
 * selected by [kind].
 */
class FourArgumentTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        // Any kind outside 0 to 13, including negative values, falls to the last branch and is
        // treated as a capture failure.
        when (kind) {
            // Passes the capture request straight to ImageCapture.takePicture, which reports the
            // result to the fourth argument on the executor given as the third.
            0 -> {
                (first as ImageCapture).takePicture(
                    second as ImageCapture.OutputFileOptions,
                    third as Executor,
                    fourth as saomficumer.sagnbrlamer_2.sasuvalumer_2
                )
            }
            // Starts an asynchronous GET of the URL in first on a new client, so run returns
            // before the download ends. The callback receives the URL, the temp-file holder, the
            // base URL and the image name.
            1 -> {
                val avatarFileTemp = second as Ref.ObjectRef<*>
                val baseUrl = third as String
                val imageName = fourth as String
                val avatarUrl = first as String
                val client = okhttp3.OkHttpClient()
                val builder2 = okhttp3.Request.Builder()
                builder2.url(avatarUrl)
                client.newCall(builder2.build())
                    .enqueue(`UploadAvatarUtils$downFile$2$1`(
                        avatarUrl,
                        avatarFileTemp,
                        baseUrl,
                        imageName
                    ))
            }
            2 -> {
                // Forwards the four arguments, in order, to a static helper on EventDispatcher.
                MediaSourceEventListener.EventDispatcher.saeqsudxmer(
                    first as MediaSourceEventListener.EventDispatcher,
                    second as MediaSourceEventListener,
                    third as MediaSource.MediaPeriodId,
                    fourth as MediaLoadData
                )
            }
            // Downloads the PAG file on the calling thread and then posts the outcome to the main
            // handler in every case. The listener is therefore called on the main thread, with a
            // null path if the download threw.
            3 -> {
                val context = first as Context
                val url = second as String
                val cacheBuster = third as RealCall
                val listener = fourth as PagFileStore.LoadListener
                var localPath: Any? = null
                try {
                    localPath = PagFileStore.instance.downloadPag(
                        context,
                        url,
                        cacheBuster
                    )
                } catch (e: Exception) {
                    // A failure is logged only when the call was not canceled, so cancellations
                    // are silent. In both cases localPath stays null.
                    if (!cacheBuster.isCanceled()) {
                        Log.w("PagFileStore", "PAG download failed: " + e.javaClass.simpleName)
                    }
                }
                PagFileStore.mainHandler.post(
                    DeferredTask(
                        url,
                        10,
                        listener,
                        localPath
                    )
                )
            }
            // Any Throwable from starting the decode is reported as code 10002, and the codec and
            // extractor held in the two holders are released.
            4 -> {
                val decoder = first as HardDecoder
                val extractorRef = second as Ref.ObjectRef<*>
                val mediaCodec = third as MediaCodec
                val decoderRef = fourth as Ref.ObjectRef<*>
                try {
                    // A null extractor in the holder makes this non-null cast throw inside the
                    // try, so it takes the same failure path as a decode error.
                    decoder.startDecode(mediaCodec, extractorRef.element as MediaExtractor)
                } catch (e: Throwable) {
                    decoder.onFailed(10002, "0x2 MediaCodec exception e=$e")
                    // The nullable casts let release run even when either holder is still empty.
                    decoder.release(
                        decoderRef.element as MediaCodec?,
                        extractorRef.element as MediaExtractor?
                    )
                }
            }
            // After a package download succeeds, deletes the file recorded for the previous
            // package under the same request key, then hands the new package info to result.
            5 -> {
                val localPackageMap = first as saarlcpdmer.saywvofnmer_2
                val newFile = second as File
                LogUtils.file("RealSudGamePackageManager", "processor onDownloadSuccess \u5b50\u7ebf\u7a0bstart:" + newFile.absolutePath)
                val request = third as saimsojmmer.safrclvymer_2
                val result = fourth as saonqooimer.sarubugsmer_2
                val packageInfo = localPackageMap.sagnbrlamer
                // The stored version string is looked up by the request's key string, with an
                // empty default when none is stored.
                val packageVersionInfo = packageInfo.saveibgomer.sagnbrlamer
                    .getString(request.sagnbrlamer.toString(), "")
                val oldPackage = ToolUtils.parsePackageInfo(packageVersionInfo)
                // Deletion is skipped when nothing parses or the old package has an empty file
                // name.
                if (oldPackage != null && !TextUtils.isEmpty(oldPackage.saeqsudxmer)) {
                    val oldFile = File(packageInfo.sasuvalumer(oldPackage.safrclvymer), oldPackage.saeqsudxmer)
                    // File equality compares paths, so a download written to the same path as the
                    // old package is kept.
                    if (oldFile != newFile) {
                        val absolutePath = oldFile.absolutePath
                        LogUtils.file(
                            "RealSudGamePackageManager",
                            "deleteOldPackage oldFile:" + absolutePath + " newFile:" + newFile.absolutePath
                        )
                        // The delete result is only logged; a failed delete does not stop the
                        // success report below.
                        LogUtils.file("FileUtils", "deleteFile result:" + File(absolutePath).delete())
                    }
                }
                // Reached whether or not an old file was deleted.
                result.sagnbrlamer(
                    packageInfo.saveibgomer(
                        request,
                        newFile
                    )
                )
            }
            6 -> {
                // Forwards the four arguments, in order, to a static helper on DefaultScheduler.
                DefaultScheduler.saveibgomer(
                    first as DefaultScheduler,
                    second as TransportContext,
                    third as TransportScheduleCallback,
                    fourth as EventInternal
                )
            }
            // Releases the surface passed in second and drops the implementation's references to
            // it.
            7 -> {
                val implementation = first as sarbnlwrmer.sacooselmer_2
                Logger.d("TextureViewImpl", "Safe to release surface.")
                val cameraSessionGuardHelper = implementation.sacooselmer
                // The helper is invoked once and then cleared, so a later run of this kind does
                // not invoke it again.
                if (cameraSessionGuardHelper != null) {
                    cameraSessionGuardHelper.sagnbrlamer()
                    implementation.sacooselmer = null
                }
                (second as Surface).release()
                // The identity checks clear a field only if it still holds the object captured in
                // third or fourth, so a newer value stored in the meantime is kept.
                if (implementation.sazenipcmer === third) {
                    implementation.sazenipcmer = null
                }
                if (implementation.sasbckkvmer === fourth) {
                    implementation.sasbckkvmer = null
                }
            }
            // Copies the cloned lists into versionMsg only while all five target collections are
            // null or empty. If any one already holds data, nothing is copied.
            8 -> {
                val newPackListClone = second as SparseArray<sasrmunkmer.saywvofnmer_2>
                val zipPackListClone = third as ArrayList<*>
                val discardPackListClone = fourth as HashMap<String?, String?>
                val versionMsg = (first as sasrmunkmer.sagnbrlamer_2).saeqsudxmer.saveibgomer
                // Holding the lock on versionMsg means two concurrent runs cannot both pass the
                // empty checks. The first fills the lists and the second returns.
                synchronized(versionMsg) {
                    // Only fill the lists while all of them are still empty.
                    val newPackList = versionMsg.sagnbrlamer
                    if (newPackList != null && newPackList.size() > 0) return
                    val zipPackList = versionMsg.saywvofnmer
                    if (zipPackList != null && zipPackList.size > 0) return
                    val discardPackList = versionMsg.saveibgomer
                    if (discardPackList != null && discardPackList.size > 0) return
                    val failedPackList = versionMsg.saeqsudxmer
                    if (failedPackList != null && failedPackList.size() > 0) return
                    val sortNewPackIntList = versionMsg.samswcjwmer
                    if (sortNewPackIntList != null && sortNewPackIntList.size > 0) return
                    // The sorted int list is filled only when the new-pack map exists. For
                    // example, clone values whose sagnbrlamer fields are 5, 2 and 9 give the list
                    // [2, 5, 9].
                    if (versionMsg.sagnbrlamer != null) {
                        var i2 = 0
                        while (i2 < newPackListClone.size()) {
                            versionMsg.sagnbrlamer.put(newPackListClone.keyAt(i2), newPackListClone.valueAt(i2))
                            i2++
                        }
                        if (versionMsg.samswcjwmer != null) {
                            var i3 = 0
                            val itSize = newPackListClone.size()
                            while (i3 < itSize) {
                                versionMsg.samswcjwmer.add(newPackListClone.valueAt(i3).sagnbrlamer)
                                i3++
                            }
                            Collections.sort(versionMsg.samswcjwmer)
                        }
                    }
                    val zipPackList2 = versionMsg.saywvofnmer
                    // Appended only when the zip list is non-null; a null list is skipped
                    // silently.
                    zipPackList2?.addAll(zipPackListClone)
                    if (versionMsg.saveibgomer != null) {
                        // Each key from the clone is put into the map, overwriting any value
                        // already stored under it.
                        for (key in discardPackListClone.keys) {
                            versionMsg.saveibgomer!![key] = discardPackListClone[key]
                        }
                    }
                    // Returns from run, not only from the lock block.
                    return
                }
            }
            // Failure path of a network detection step. It records the error code and message on
            // the step and posts them to the UI thread.
            9 -> {
                val step0VersionServerTask = first as satphfhymer.sagnbrlamer_2
                // Whichever of kind 9 or 10 runs first on this task sets the flag, and every later
                // run returns here.
                if (step0VersionServerTask.sagnbrlamer) return
                step0VersionServerTask.sagnbrlamer = true
                val originUrl = second as String
                val exception = third as Throwable
                LogUtils.file("NetworkDetectionTask", "onFailure:" + originUrl + " error:" + LogUtils.getErrorInfo(exception))
                val code = ToolUtils.getErrorCode(exception)
                val msg = exception.toString()
                val stepResult = NetworkDetectionStepResult()
                stepResult.code = code
                stepResult.msg = msg
                val step: NetworkDetectionStep = (fourth as satphfhymer.sazenipcmer_2).sagnbrlamer
                step.status = NetworkDetectionStatus.COMPLETED
                step.result = stepResult
                // Posts a CodeAndPayloadTask of kind 7 that carries the task's saeqsudxmer
                // together with the same code and message stored on the step.
                ThreadUtils.postUITask(CodeAndPayloadTask(step0VersionServerTask.saeqsudxmer, code, msg, 7))
            }
            // Success path of a network detection step. It marks the step completed with code 0
            // and counts the completion toward the whole detection.
            10 -> {
                val step0VersionServerTask2 = first as satphfhymer.sagnbrlamer_2
                if (step0VersionServerTask2.sagnbrlamer) return
                step0VersionServerTask2.sagnbrlamer = true
                // The response may be null; in that case the body is logged as null.
                val response = second as okhttp3.Response?
                var body: String? = null
                if (response != null) {
                    val responseBody = response.body
                    if (responseBody != null) {
                        body = responseBody.toString()
                    }
                }
                LogUtils.file("NetworkDetectionTask", "onOpen:" + (third as String) + " body:" + body)
                val stepResult2 = NetworkDetectionStepResult()
                stepResult2.code = 0
                stepResult2.msg = "success"
                val step2: NetworkDetectionStep = (fourth as satphfhymer.sazenipcmer_2).sagnbrlamer
                step2.status = NetworkDetectionStatus.COMPLETED
                step2.result = stepResult2
                val networkDetection = step0VersionServerTask2.saeqsudxmer
                // The UI task is posted only when the counter reaches saecomwvmer exactly. With a
                // target of 3, only the third success posts it.
                networkDetection.sasuvalumer++
                if (networkDetection.sasuvalumer == networkDetection.saecomwvmer) {
                    ThreadUtils.postUITask(satphfhymer.safrclvymer_2(networkDetection, 1))
                }
            }
            // Places a colored, clickable mask view into base, covering the area from the top down
            // to the anchor, only while the anchor is attached.
            11 -> {
                val trackerCompat = first as evvinia.sazenipcmer_2
                val it = second as evvinia.sazenipcmer_2.sagnbrlamer_2
                val base = third as ViewGroup
                val aVoid = fourth as saiwnnswmer.sagnbrlamer_2
                val anchor = trackerCompat.sagnbrlamer
                if (!anchor.isAttachedToWindow) return
                val views = IntArray(2)
                anchor.getLocationOnScreen(views)
                // The mask height is the override in it.saveibgomer when set. Otherwise it is the
                // anchor's on-screen y; an anchor at y = 240 gives a 240-pixel mask.
                val top = it.saveibgomer ?: views[1]
                // A height of zero or less, such as an anchor at the top edge, adds no mask.
                if (top <= 0) return
                val targetMaskView = View(anchor.context)
                targetMaskView.layoutParams = ViewGroup.LayoutParams(
                    it.sagnbrlamer,
                    top
                )
                targetMaskView.setBackgroundColor(it.safrclvymer)
                targetMaskView.setOnClickListener(meltatec.saveibgomer_2(aVoid, 5))
                // Stored on trackerCompat before it is added, so the tracker holds the same view
                // that base shows.
                trackerCompat.safrclvymer = targetMaskView
                base.addView(targetMaskView)
            }
            // Kinds 12 and 13 and the final branch pass a completed, progressed or failed capture
            // to the wrapped capture callback, with the same session and request.
            12 -> {
                (first as sausgdlmmer.saywvofnmer_2.saveibgomer_2).sagnbrlamer.onCaptureCompleted(
                    second as CameraCaptureSession, third as CaptureRequest,
                    fourth as TotalCaptureResult
                )
            }
            13 -> {
                (first as sausgdlmmer.saywvofnmer_2.saveibgomer_2).sagnbrlamer.onCaptureProgressed(
                    second as CameraCaptureSession, third as CaptureRequest,
                    fourth as CaptureResult
                )
            }
            else -> {
                (first as sausgdlmmer.saywvofnmer_2.saveibgomer_2).sagnbrlamer.onCaptureFailed(
                    second as CameraCaptureSession, third as CaptureRequest,
                    fourth as CaptureFailure
                )
            }
        }
    }
}
