/*
 * Packs an Int code, a target and a payload into a Runnable whose kind picks one of several
 * handlers when run is called. Most kinds forward code and payload to a static helper or a member
 * callback reached through target. Kind 7 builds a NetworkDetectionResult from a session's steps,
 * notifies, then clears the session's listener fields. Kind 5 applies a PagPlayback load result
 * only when code matches the playback's current requestId. The task's own fields never change, so
 * all state changes happen on target.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice

import androidx.camera.core.impl.CameraCaptureFailure

import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.ListenerSet
import com.lib.pag.PagPlayback
import com.lib.pag.PagTask
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

import tech.renlefen.gip.core.network.detection.NetworkDetectionResult
import tech.renlefen.gip.core.network.detection.NetworkDetectionStep

/**
 * Runnable that dispatches on kind and casts target and payload to the types that kind
 * expects; a mismatched target or payload throws ClassCastException when run.
 */
class CodeAndPayloadTask(
    @JvmField val code: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * The two secondary constructors take the same four values in different orders and forward
     * them unchanged, with kind always last.
     */
    constructor(target: Any?, payload: Any?, code: Int, kind: Int) : this(code, target, payload, kind)

    constructor(target: Any?, code: Int, payload: Any?, kind: Int) : this(code, target, payload, kind)

    override fun run() {
        // Kinds 0 to 8 have their own branches; any other value, negative included, falls to the
        // else branch, which calls onError with payload cast to CameraDevice.
        when (kind) {
            // Payload, the session, is passed first and code second, matching the order
            // onCaptureSequenceAborted expects.
            8 -> (target as sausgdlmmer.saywvofnmer_2.saveibgomer_2)
                .sagnbrlamer
                .onCaptureSequenceAborted(payload as CameraCaptureSession, code)

            7 -> {
                val session = target as satphfhymer.saeqsudxmer_2
                val result = NetworkDetectionResult()
                result.code = code
                // payload may be null, giving a result with a null message.
                result.msg = payload as String?
                val list = ArrayList<NetworkDetectionStep>()
                // Steps are collected in iteration order; an element of another type throws
                // ClassCastException before any listener is notified.
                for (step in session.sasbckkvmer) {
                    list.add((step as satphfhymer.sazenipcmer_2).sagnbrlamer.deepCopy())
                }
                result.stepList = list
                // The listener is notified before the session's own handler, and both listener
                // fields are nulled afterwards, so running this task again would skip onCompleted.
                session.samswcjwmer_4?.onCompleted(result)
                session.sagnbrlamer(result)
                session.saeqsudxmer = null
                session.samswcjwmer_4 = null
            }

            // The static helper takes code first, then the view and the entity.
            6 -> SVGAImageView.sagnbrlamer(code, target as SVGAImageView, payload as SVGAVideoEntity)
            5 -> {
                val playback = target as PagPlayback
                // A null token marks a failed load.
                val token = payload as PagPlayback.LoadResult?

                // A result for an outdated request is handed back to the worker.
                if (code != playback.requestId) {
                    // A stale null token is dropped; only a non-null one is resubmitted as a
                    // PagTask of kind 1.
                    if (token != null) {
                        PagPlayback.executor.execute(PagTask(token, 1))
                    }
                } else {
                    // Loading ends for the current request whether the load succeeded or failed.
                    playback.isLoading = false
                    if (token == null) {
                        playback.onLoadFailed()
                    } else {
                        playback.loadResult = token
                        val snapshot = PagPlayback.PlaybackSource(token.content, token.meta)
                        playback.source = snapshot
                        // The renderer gets the source before any play call, so a pending play
                        // starts from the new content.
                        playback.renderer.setSource(snapshot)
                        // Play happens only if it was requested while loading, and it reuses the
                        // stored playOptions.
                        if (playback.playRequested) {
                            playback.play(playback.playOptions)
                        }
                    }
                }
            }

            4 -> ListenerSet.sagnbrlamer(
                target as CopyOnWriteArraySet<*>,
                code,
                payload as ListenerSet.Event<*>
            )

            // Arguments go as dispatcher, listener, then code.
            3 -> DrmSessionEventListener.EventDispatcher.saeqsudxmer(
                target as DrmSessionEventListener.EventDispatcher,
                payload as DrmSessionEventListener,
                code
            )

            // payload may be null because it is cast to Serializable?.
            2 -> (target as androidx.profileinstaller.DeviceProfileWriter).mDiagnostics
                .onResultReceived(code, payload as Serializable?)

            // Kinds 1 and 0 share one target type but call different methods with different
            // payload types.
            1 -> (target as sashcjrdmer.saywvofnmer_2)
                .saveibgomer(code, payload as sashcjrdmer.saecomwvmer_2)

            0 -> (target as sashcjrdmer.saywvofnmer_2)
                .safrclvymer(code, payload as CameraCaptureFailure)

            else -> (target as sausgdlmmer.sanczibemer_2.saveibgomer_2)
                .sagnbrlamer
                .onError(payload as CameraDevice, code)
        }
    }
}
