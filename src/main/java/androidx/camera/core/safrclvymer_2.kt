@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.camera.core

import gallelin.VideoViewHolder
import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.ViewTransition as saqqpttcmer_2
import androidx.lifecycle.DispatchQueue as sazenipcmer_2
import androidx.room.MultiInstanceInvalidationClient as sankcphmmer_2
import androidx.room.TransactionExecutor as satqlrmzmer_2
import androidx.core.util.Consumer as CallbackHost
import com.base.common.view.dialog.PayChannelDialog
import com.base.common.widget.MusicMoveControlView
import com.base.common.widget.vap.VapAnimationView
import com.base.network.log.SmellLog
import com.base.network.utils.ToastUtils as MessageUtils
import com.bytedance.realx.video.EglRenderer
import com.cheers.samer.R
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.model.room.ui.fragment.chat.RoomExpandChatFragment
import com.model.room.widgets.HitGiftGoldBalanceView
import com.model.room.widgets.cp_trajectory_anim.SoldaNixTextureView
import com.netease.nimlib.apm.event.a_2
import com.netease.nimlib.biz.c.b_2
import com.netease.nimlib.biz.c.d.i
import com.netease.nimlib.biz.e.e.q
import com.netease.nimlib.m.d
import com.netease.nimlib.sdk.NotificationFoldStyle
import kotlin.jvm.internal.Lambda
import storage.PrefsStore
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

private typealias LogCallback = (String) -> Unit

/**
 * Runnable that performs one of several actions, selected by [saeqsudxmer],
 * on [samswcjwmer] with [saywvofnmer] as its argument.
 */
class safrclvymer_2(
    @JvmField val saeqsudxmer: Int,
    @JvmField val samswcjwmer: Any?,
    @JvmField val saywvofnmer: Any?,
) : Runnable {

    /**
     * Fixes the selector to 12, whose branch casts the callback back to LogCallback before calling
     * execute.
     */
    constructor(samswcjwmer: SmellLog, callback: LogCallback) :
        this(12, samswcjwmer, callback)

    override fun run() {
        // The selector picks both the action and the types expected in the two fields. A
        // mismatched pair fails with ClassCastException when run. Any value outside 0 to 28 takes
        // the last branch.
        when (saeqsudxmer) {
            0 -> {
                samswcjwmer as SurfaceRequest.Result
                (saywvofnmer as CallbackHost<Any?>)
                    .accept(samswcjwmer)
            }

            // The second call is skipped when saywvofnmer is null. The first field must not be
            // null.
            1 -> {
                (samswcjwmer as SafeCloseImageReaderProxy).safeClose()
                (saywvofnmer as SafeCloseImageReaderProxy?)?.safeClose()
            }

            2 -> {
                samswcjwmer as SurfaceOutput.Event
                (saywvofnmer as CallbackHost<Any?>)
                    .accept(samswcjwmer)
            }

            3 -> {
                samswcjwmer as Preview.SurfaceProvider
                samswcjwmer.onSurfaceRequested(
                    saywvofnmer as SurfaceRequest
                )
            }

            4 -> {
                samswcjwmer as saqqpttcmer_2
                val views = saywvofnmer as Array<View>
                // A tag id of -1 means that step is off. If both ids are equal, the second loop
                // wins and the tag ends up null.
                if (samswcjwmer.privateInt("mSetsTag") != -1) {
                    for (element in views) {
                        element.setTag(
                            samswcjwmer.privateInt("mSetsTag"),
                            System.nanoTime()
                        )
                    }
                }
                if (samswcjwmer.privateInt("mClearsTag") != -1) {
                    for (element in views) {
                        element.setTag(
                            samswcjwmer.privateInt("mClearsTag"),
                            null
                        )
                    }
                }
            }

            5 -> {
                samswcjwmer as sazenipcmer_2
                saywvofnmer as Runnable
                // offer returns false when the queue is full. Throwing here means sagnbrlamer runs
                // only after the runnable was actually enqueued.
                if (!(samswcjwmer.privateField("queue") as java.util.Queue<Runnable>).offer(saywvofnmer)) {
                    throw IllegalStateException(
                        "cannot enqueue any more runnables"
                    )
                }
                samswcjwmer.drainQueue()
            }

            6 -> {
                samswcjwmer as sankcphmmer_2
                val tables = saywvofnmer as Array<String>
                // Every handler receives this one copy, so later changes to the caller's array do
                // not reach them.
                val tablesCopy = tables.copyOf()
                // Iterating while holding the map's lock keeps other code that locks the same map
                // from changing it mid-loop.
                synchronized(samswcjwmer.invalidationTracker.observerMap) {
                    for ((key, handler) in
                        samswcjwmer.invalidationTracker.observerMap) {
                        // Remote observers never receive the table names.
                        if (!key.isRemote) {
                            handler.notifyByTableNames(tablesCopy)
                        }
                    }
                }
            }

            7 -> {
                samswcjwmer as Runnable
                saywvofnmer as satqlrmzmer_2
                // The finally block makes sagnbrlamer run even when run throws. The exception
                // still propagates after it.
                try {
                    samswcjwmer.run()
                } finally {
                    saywvofnmer.scheduleNext()
                }
            }

            8 -> {
                samswcjwmer as String
                saywvofnmer as PayChannelDialog
                // An empty message shows nothing, but loading is cleared in either case.
                if (samswcjwmer.isNotEmpty()) {
                    MessageUtils.show(samswcjwmer)
                }
                saywvofnmer.showLoading(false)
            }

            // If the holder has no view with this id, nothing changes. samswcjwmer is not read
            // here.
            9 -> {
                (saywvofnmer as VideoViewHolder)
                    .itemView
                    .findViewById<View>(R.id.loadingView)
                    ?.visibility = View.VISIBLE
            }

            10 -> {
                samswcjwmer as MusicMoveControlView
                samswcjwmer.visibility = View.GONE
                // Alpha is reset while the view is hidden, so it is fully opaque the next time it
                // is shown.
                samswcjwmer.alpha = 1f
                samswcjwmer.isDismissing = false
                (saywvofnmer as (() -> Unit)?)?.invoke()
            }

            11 -> {
                (samswcjwmer as VapAnimationView).startPlay(
                    saywvofnmer as File
                )
            }

            12 -> {
                (samswcjwmer as SmellLog).generateLogState(
                    saywvofnmer as LogCallback
                )
            }

            13 -> {
                EglRenderer.releaseEglSurface(
                    samswcjwmer as EglRenderer,
                    saywvofnmer as Runnable
                )
            }

            14 -> {
                EglRenderer.releaseEgl(
                    samswcjwmer as EglRenderer,
                    saywvofnmer as CountDownLatch
                )
            }

            15 -> {
                EglRenderer.quitRenderLooper(
                    samswcjwmer as EglRenderer,
                    saywvofnmer as Looper
                )
            }

            16 -> {
                (samswcjwmer as JobInfoSchedulerService).jobFinished(
                    saywvofnmer as JobParameters, false
                )
            }

            17 -> {
                (samswcjwmer!!.privateField("listener") as AudioRendererEventListener).onAudioDecoderReleased(
                    saywvofnmer as String
                )
            }

            18 -> {
                (saywvofnmer as NetworkTypeObserver.Listener).onNetworkTypeChanged(
                    (samswcjwmer as NetworkTypeObserver).privateInt("networkType")
                )
            }

            19 -> {
                (samswcjwmer!!.privateField("listener") as VideoRendererEventListener).onVideoSizeChanged(
                    saywvofnmer as VideoSize
                )
            }

            20 -> {
                (samswcjwmer!!.privateField("listener") as VideoRendererEventListener).onVideoDecoderReleased(
                    saywvofnmer as String
                )
            }

            21 -> {
                (samswcjwmer!!.privateField("listener") as VideoRendererEventListener).onVideoCodecError(
                    saywvofnmer as Exception
                )
            }

            22 -> {
                SphericalGLSurfaceView::class.java.getDeclaredMethod("onSurfaceTextureAvailable", SurfaceTexture::class.java)
                    .apply { isAccessible = true }.invoke(samswcjwmer, saywvofnmer as SurfaceTexture)
            }

            23 -> {
                samswcjwmer as RoomExpandChatFragment
                // The pending flag is cleared before the callback runs, so the callback sees it as
                // false.
                samswcjwmer.isHiding = false
                (saywvofnmer as (() -> Unit)?)?.invoke()
            }

            24 -> {
                samswcjwmer as HitGiftGoldBalanceView
                // The view is hidden whether or not a stored position can be applied.
                samswcjwmer.visibility = View.GONE
                // The stored value is a fraction of the parent's width. For example, "0.25" with a
                // width of 800 gives 200, which resolveX then adjusts.
                val position = PrefsStore
                    .getString(
                        "hit_gift_gold_balance_position_x",
                        null
                    )
                if (position != null) {
                    saywvofnmer as ViewGroup
                    // A width of 0 would place every stored fraction at 0, so the position is left
                    // alone until the parent has a width.
                    if (saywvofnmer.width > 0) {
                        // toFloat throws on a malformed string. The catch below keeps that from
                        // escaping run.
                        try {
                            samswcjwmer.x =
                                samswcjwmer.resolveX(
                                    position.toFloat() * saywvofnmer.width,
                                    saywvofnmer.width
                                )
                        } catch (e: Exception) {
                            // a malformed stored position leaves the view where it is
                        }
                    }
                }
            }

            25 -> {
                (samswcjwmer as SoldaNixTextureView).setTrajectories(
                    saywvofnmer as ArrayList<SoldaNixTextureView.CpUserLocation>
                )
            }

            26 -> {
                a_2.saywvofnmer(
                    samswcjwmer as a_2,
                    saywvofnmer as Context
                )
            }

            27 -> {
                b_2.sagnbrlamer(
                    samswcjwmer as b_2,
                    saywvofnmer as com.netease.nimlib.biz.e.a_2
                )
            }

            28 -> {
                i.sagnbrlamer(
                    samswcjwmer as q,
                    saywvofnmer as com.netease.nimlib.biz.e.a_2
                )
            }

            else -> {
                d.safrclvymer(
                    samswcjwmer as d,
                    saywvofnmer as NotificationFoldStyle
                )
            }
        }
    }
}

// The libraries keep these members private (a view transition's tag ids, a dispatch queue's runnables,
// ExoPlayer's event listeners and network type, CameraX's surface, request and completer state), which only their own
// classes can reach directly.
internal fun Any.privateField(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

internal fun Any.privateInt(name: String): Int = privateField(name) as Int

internal fun Any.setPrivateField(name: String, value: Any?) =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
