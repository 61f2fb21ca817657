/*
 * Wraps one deferred action in a Runnable. The constructor stores a numeric kind, a target and an
 * argument, and run casts the two values to the types that kind expects and makes one call with
 * them. Kinds 0 to 28 each have a branch, and any other value goes to the last branch. Casts
 * happen only inside run, so a mismatched pair fails with ClassCastException when the runnable
 * runs, not when it is built. Several branches reach private members through the reflective
 * helpers at the end, which look fields up by name on every call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.camera.core

import gallelin.VideoViewHolder
import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.lifecycle.DispatchQueue
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.TransactionExecutor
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

/**
 * Callback type shared by the secondary constructor and kind 12.
 */
private typealias LogCallback = (String) -> Unit

/**
 * Runnable that performs one of several actions, selected by [kind],
 * on [target] with [argument] as its argument.
 */
class TargetActionRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * Fixes kind 12, so run passes this callback to the log object's generateLogState.
     */
    constructor(target: SmellLog, callback: LogCallback) :
        this(12, target, callback)

    /**
     * Reads kind, target and argument only here, so the same instance can be posted and run more
     * than once.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kinds 0 and 2 share one shape: the argument is a consumer and the target is the
                // value handed to it.
                target as SurfaceRequest.Result
                (argument as CallbackHost<Any?>)
                    .accept(target)
            }

            // The second call is skipped when argument is null. The first field must not be
            // null.
            1 -> {
                (target as SafeCloseImageReaderProxy).safeClose()
                (argument as SafeCloseImageReaderProxy?)?.safeClose()
            }

            2 -> {
                target as SurfaceOutput.Event
                (argument as CallbackHost<Any?>)
                    .accept(target)
            }

            3 -> {
                target as Preview.SurfaceProvider
                // The roles are the reverse of kind 0: the target is the provider and the argument
                // is the request it receives.
                target.onSurfaceRequested(
                    argument as SurfaceRequest
                )
            }

            4 -> {
                target as ViewTransition
                val views = argument as Array<View>
                // Each tag id is read from the private field again at every use. If both ids are
                // -1, the views are left unchanged.
                if (target.privateInt("mSetsTag") != -1) {
                    for (element in views) {
                        // Every view gets the same tag id, but each view gets its own nanoTime
                        // value, read as the loop reaches it.
                        element.setTag(
                            target.privateInt("mSetsTag"),
                            System.nanoTime()
                        )
                    }
                }
                // Clearing runs after setting, so a view whose set id and clear id are equal ends
                // with a null tag.
                if (target.privateInt("mClearsTag") != -1) {
                    for (element in views) {
                        element.setTag(
                            target.privateInt("mClearsTag"),
                            null
                        )
                    }
                }
            }

            5 -> {
                // The "queue" field must be declared by the runtime class of target itself,
                // because getDeclaredField does not search superclasses.
                target as DispatchQueue
                argument as Runnable
                // offer returns false when the queue is full. Throwing here means drainQueue runs
                // only after the runnable was actually enqueued.
                if (!(target.privateField("queue") as java.util.Queue<Runnable>).offer(argument)) {
                    throw IllegalStateException(
                        "cannot enqueue any more runnables"
                    )
                }
                target.drainQueue()
            }

            6 -> {
                target as MultiInstanceInvalidationClient
                val tables = argument as Array<String>
                // The copy keeps later writes to the caller's array away from the handlers. All
                // handlers in the loop share this one copy.
                val tablesCopy = tables.copyOf()
                // Holding the map's monitor means other code that locks the same map cannot add or
                // remove observers during the loop.
                synchronized(target.invalidationTracker.observerMap) {
                    for ((key, handler) in
                        target.invalidationTracker.observerMap) {
                        // Remote observers never receive the table names.
                        if (!key.isRemote) {
                            handler.notifyByTableNames(tablesCopy)
                        }
                    }
                }
            }

            7 -> {
                target as Runnable
                argument as TransactionExecutor
                // The finally block makes scheduleNext run even when run throws. The exception
                // still propagates after it.
                try {
                    target.run()
                } finally {
                    argument.scheduleNext()
                }
            }

            8 -> {
                target as String
                argument as PayChannelDialog
                // An empty message shows no toast. For example, "" only hides the loading state,
                // while any other text is shown and then loading is hidden.
                if (target.isNotEmpty()) {
                    MessageUtils.show(target)
                }
                argument.showLoading(false)
            }

            // If the holder has no view with this id, nothing changes. target is not read
            // here.
            9 -> {
                (argument as VideoViewHolder)
                    .itemView
                    .findViewById<View>(R.id.loadingView)
                    ?.visibility = View.VISIBLE
            }

            10 -> {
                target as MusicMoveControlView
                // Visibility, alpha and isDismissing are reset before the optional callback, so
                // the callback sees the view fully dismissed. A null argument skips the callback.
                target.visibility = View.GONE
                target.alpha = 1f
                target.isDismissing = false
                (argument as (() -> Unit)?)?.invoke()
            }

            11 -> {
                (target as VapAnimationView).startPlay(
                    argument as File
                )
            }

            12 -> {
                (target as SmellLog).generateLogState(
                    argument as LogCallback
                )
            }

            13 -> {
                EglRenderer.releaseEglSurface(
                    target as EglRenderer,
                    argument as Runnable
                )
            }

            14 -> {
                EglRenderer.releaseEgl(
                    target as EglRenderer,
                    argument as CountDownLatch
                )
            }

            15 -> {
                EglRenderer.quitRenderLooper(
                    target as EglRenderer,
                    argument as Looper
                )
            }

            // false asks the scheduler not to reschedule this job.
            16 -> {
                (target as JobInfoSchedulerService).jobFinished(
                    argument as JobParameters, false
                )
            }

            // target!! throws NullPointerException for a null target. Kinds 17, 19, 20 and 21 all
            // reach the target's private "listener" field this way.
            17 -> {
                (target!!.privateField("listener") as AudioRendererEventListener).onAudioDecoderReleased(
                    argument as String
                )
            }

            // The network type is read when the runnable runs, so the listener gets the value
            // current at that time, not the value when the runnable was created.
            18 -> {
                (argument as NetworkTypeObserver.Listener).onNetworkTypeChanged(
                    (target as NetworkTypeObserver).privateInt("networkType")
                )
            }

            19 -> {
                (target!!.privateField("listener") as VideoRendererEventListener).onVideoSizeChanged(
                    argument as VideoSize
                )
            }

            20 -> {
                (target!!.privateField("listener") as VideoRendererEventListener).onVideoDecoderReleased(
                    argument as String
                )
            }

            21 -> {
                (target!!.privateField("listener") as VideoRendererEventListener).onVideoCodecError(
                    argument as Exception
                )
            }

            22 -> {
                // The method is looked up on SphericalGLSurfaceView itself, so target may be that
                // class or a subclass. Exceptions thrown inside the method arrive wrapped in
                // InvocationTargetException.
                SphericalGLSurfaceView::class.java.getDeclaredMethod("onSurfaceTextureAvailable", SurfaceTexture::class.java)
                    .apply { isAccessible = true }.invoke(target, argument as SurfaceTexture)
            }

            23 -> {
                target as RoomExpandChatFragment
                // isHiding is cleared before the optional callback runs. A null argument just
                // resets the flag.
                target.isHiding = false
                (argument as (() -> Unit)?)?.invoke()
            }

            24 -> {
                target as HitGiftGoldBalanceView
                // The view is hidden even when no position is stored or the parent has no width
                // yet.
                target.visibility = View.GONE
                // The stored value is a fraction of the parent's width. For example, "0.25" with
                // an 800-pixel parent gives resolveX(200f, 800).
                val position = PrefsStore
                    .getString(
                        "hit_gift_gold_balance_position_x",
                        null
                    )
                if (position != null) {
                    argument as ViewGroup
                    // A width of 0 means the parent has not been laid out, and multiplying by it
                    // would place the view at 0.
                    if (argument.width > 0) {
                        try {
                            // A non-numeric string makes toFloat throw NumberFormatException,
                            // which the catch below absorbs.
                            target.x =
                                target.resolveX(
                                    position.toFloat() * argument.width,
                                    argument.width
                                )
                        } catch (e: Exception) {
                            // a malformed stored position leaves the view where it is
                        }
                    }
                }
            }

            25 -> {
                (target as SoldaNixTextureView).setTrajectories(
                    argument as ArrayList<SoldaNixTextureView.CpUserLocation>
                )
            }

            26 -> {
                // Kinds 26 to 28 and the last branch pass target and argument unchanged to static
                // members of the named classes.
                a_2.saywvofnmer(
                    target as a_2,
                    argument as Context
                )
            }

            27 -> {
                b_2.sagnbrlamer(
                    target as b_2,
                    argument as com.netease.nimlib.biz.e.a_2
                )
            }

            28 -> {
                i.sagnbrlamer(
                    target as q,
                    argument as com.netease.nimlib.biz.e.a_2
                )
            }

            else -> {
                // Every kind not matched above, including negative values and values past 28, ends
                // here. Any other pair of types fails its cast.
                d.safrclvymer(
                    target as d,
                    argument as NotificationFoldStyle
                )
            }
        }
    }
}

// The libraries keep these members private (a view transition's tag ids, a dispatch queue's runnables,
// ExoPlayer's event listeners and network type, CameraX's surface, request and completer state), which only their own
// classes can reach directly.
internal fun Any.privateField(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/**
 * The reflective get boxes an int field, so the cast unboxes it. A null or non-Int field value
 * throws instead.
 */
internal fun Any.privateInt(name: String): Int = privateField(name) as Int

/**
 * Uses the same declared-field lookup as privateField. Setting a primitive field to null makes set
 * throw IllegalArgumentException.
 */
internal fun Any.setPrivateField(name: String, value: Any?) =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
