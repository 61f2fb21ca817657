/*
 * Bundles many unrelated deferred actions into one Runnable. A caller builds it with a target
 * object and an integer type, and run() casts the target to the class that type expects, performs
 * one action on it and returns. Several branches reach private CameraX, AndroidX and SDK members
 * through privateField, setPrivateField and recreatorField, so they depend on those member names
 * existing at runtime. Nothing is kept between runs, and a target that does not match its type
 * fails with a ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package game

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Build
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.core.SurfaceRequest
import cameraxcompat.CameraXTask
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.privateField
import androidx.camera.core.setPrivateField
import androidx.concurrent.futures.CallbackToFutureAdapter
import drarotia.InviteIntoVoiceRoomBean
import bean.LangCodeBean
import drarotia.VoiceGameInviteBean
import webbridge.JsBridge as BridgeCallback
import androidx.camera.core.processing.SurfaceEdge as CameraSurfaceState
import androidx.camera.core.processing.DefaultSurfaceProcessor as Connection
import channel.ChannelWrapper
import com.base.common.utils.resolveUrl
import com.base.network.utils.DeviceInfo2 as DeviceInfo
import com.example.simulator.DetectCat
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.model.chat.ui.attachments.InviteEnterRoomAttachment
import com.model.chat.ui.attachments.InviteGameAttachment
import com.model.chat.ui.attachments.base.BaseCustomAttachment
import com.netease.nimlib.a.b
import com.netease.nimlib.sdk.ai.result.NIMAIModelCallResult
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.tencent.aai.task.f
import controller.StateController
import download.DownloadListener
import events.EventBus
import events.EventRouter
import flag.OnceFlag
import app.chat.room.GameRoomChat
import app.chat.room.RoomImSession
import listener.CompletionListener
import listener.ListenerRef
import androidx.camera.camera2.interop.Camera2CameraControl as PendingTask
import androidx.core.app.ActivityRecreator as Reflector
import tech.renlefen.gip.asr.tx.TxRealSudASRImpl
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.Future
import tech.renlefen.gip.logger.SudLogger
import tech.renlefen.logger.LogUtils

/** The emulator check's result callback, as DetectCat's async check runs it. */
private typealias DetectTask = (Boolean, String) -> Unit

/**
 * Runs one of several small tasks on [target], chosen by [type].
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val type: Int) : Runnable {

    override fun run() {
        // Every branch returns right after its action, so exactly one action runs per call. Any
        // type outside 0 through 22, including negative values, falls to the else branch, which
        // expects a TxRealSudASRImpl.
        when (type) {
            0 -> {
                // The start is written to the file logger and to SudLogger before the listener's
                // onDownloadStart runs.
                LogUtils.file("RealSudGamePackageManager", "onDownloadStart")
                SudLogger.d(GamePackageManager.TAG, "onDownloadStart")
                (target as DownloadListener).onDownloadStart()
                return
            }
            1 -> {
                (target as SurfaceOutput).close()
                return
            }
            2 -> {
                val connection = target as Connection
                // The flag is set before checkReadyToRelease() so the check already sees the
                // processor as released.
                connection.setPrivateField("mIsReleased", true)
                // checkReadyToRelease is private, so it is looked up with getDeclaredMethod and
                // made accessible. If the method is absent, NoSuchMethodException propagates out
                // of run().
                Connection::class.java.getDeclaredMethod("checkReadyToRelease").apply { isAccessible = true }.invoke(connection)
                return
            }
            3 -> {
                (target as CameraXTask).run()
                return
            }
            4 -> {
                (target as DeferrableSurface).decrementUseCount()
                return
            }
            5 -> {
                // mOutput is read reflectively. A null map skips the loop and an empty map closes
                // nothing.
                val map = (target as SurfaceProcessorNode).privateField("mOutput") as Map<*, *>?
                if (map != null) {
                    for (cameraSurfaceState in map.values as Collection<CameraSurfaceState>) {
                        // The main-thread check runs once per edge, so with a non-empty map this
                        // branch must run on the main thread or it throws before closing the first
                        // surface.
                        Threads.checkMainThread()
                        (cameraSurfaceState.privateField("mSettableSurface") as DeferrableSurface).close()
                        // Each edge's settable surface is closed first, and only then is its
                        // mIsClosed flag set to true.
                        cameraSurfaceState.setPrivateField("mIsClosed", true)
                    }
                }
                return
            }
            6 -> {
                // DetectCat's check reports back through the target callback with a Boolean and a
                // String.
                DetectCat.runSimulatorCheck(target as DetectTask)
                return
            }
            7 -> {
                val bridgeCallback = target as BridgeCallback
                val language = DeviceInfo.getLanguage()
                // The device language is wrapped in a LangCodeBean and sent to the JavaScript side
                // under the method name getLangCode.
                bridgeCallback.callJsMethod(LangCodeBean(language), "getLangCode")
                return
            }
            8 -> {
                (target as StateController).observer.update()
                return
            }
            9 -> {
                f.sagnbrlamer(target as f)
                return
            }
            10 -> {
                val gameRoomChat = target as GameRoomChat
                // Sends one P2P custom message per IM id and sleeps 10 ms after each send. This
                // blocks the running thread, for example by about 50 ms plus send time for 5 ids,
                // so it should not be posted to the main thread. An empty imIds sends nothing.
                for (str in gameRoomChat.imIds) {
                    val inviteGameAttachment: BaseCustomAttachment<VoiceGameInviteBean> = InviteGameAttachment()
                    // The invite carries the room id, room name, resolved avatar URL and mic mode.
                    inviteGameAttachment.data.value = VoiceGameInviteBean(gameRoomChat.roomId, gameRoomChat.roomName, gameRoomChat.avatarUrl.resolveUrl(), gameRoomChat.micMode)
                    val createCustomMessage: IMMessage = MessageBuilder.createCustomMessage(str, SessionTypeEnum.P2P, inviteGameAttachment)
                    createCustomMessage.setEnv("samer")
                    gameRoomChat.msgService.sendMessage(createCustomMessage, false)
                    Thread.sleep(10L)
                }
                return
            }
            11 -> {
                val roomImSession = target as RoomImSession
                // Follows the same loop as type 10, but the enter-room invite carries no mic mode.
                for (str2 in roomImSession.imIds) {
                    val inviteEnterRoomAttachment: BaseCustomAttachment<InviteIntoVoiceRoomBean> = InviteEnterRoomAttachment()
                    inviteEnterRoomAttachment.data.value = InviteIntoVoiceRoomBean(roomImSession.roomId, roomImSession.roomName, roomImSession.avatarUrl.resolveUrl())
                    val createCustomMessage2: IMMessage = MessageBuilder.createCustomMessage(str2, SessionTypeEnum.P2P, inviteEnterRoomAttachment)
                    createCustomMessage2.setEnv("samer")
                    roomImSession.msgService.sendMessage(createCustomMessage2, false)
                    Thread.sleep(10L)
                }
                return
            }
            12 -> {
                b.sagnbrlamer(target as NIMAIModelCallResult)
                return
            }
            13 -> {
                val pendingTask = target as PendingTask
                // The completer is read reflectively. If it is present, it is completed with null
                // and the field is cleared, so a repeated run finds null and does nothing.
                val completer = pendingTask.privateField("mCompleter") as CallbackToFutureAdapter.Completer<Void>?
                if (completer != null) {
                    completer.set(null)
                    pendingTask.setPrivateField("mCompleter", null)
                }
                return
            }
            14 -> {
                // The target may be null here. A null ListenerRef, or a null result from
                // reference.get(), means no listener is called.
                val listenerRef = target as ListenerRef?
                if (listenerRef != null) {
                    val completionListener = listenerRef.reference.get() as CompletionListener?
                    completionListener?.onCompleted()
                }
                return
            }
            15 -> {
                val activity = target as Activity
                // A finishing activity is left as it is.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // On API 28 and above, recreate() is called directly. The preceding read uses
                    // Class.forName, which loads and initializes ActivityRecreator before
                    // recreate() runs.
                    if (sdkInt >= 28) {
                        val activityThreadClass = recreatorField("activityThreadClass")
                        activity.recreate()
                        return
                    }
                    val activityThreadClass = recreatorField("activityThreadClass")
                    // Android 8.0 and 8.1 relaunch through reflection instead of recreate()
                    val needsRelaunch = sdkInt == 26 || sdkInt == 27
                    val relaunchMethod = recreatorField("requestRelaunchActivityMethod") as Method?
                    // The reflective path needs one of the performStopActivity methods, and on
                    // 26 and 27 it also needs the relaunch method; otherwise the code falls
                    // through to recreate().
                    if ((!needsRelaunch || relaunchMethod != null) && (recreatorField("performStopActivity3ParamsMethod") != null || recreatorField("performStopActivity2ParamsMethod") != null)) {
                        try {
                            // The token and main-thread values are read from the activity. If
                            // either is null, the reflective path cannot go on, so plain
                            // recreate() is used.
                            val obj = (recreatorField("tokenField") as Field).get(activity)
                            if (obj == null) {
                                activity.recreate()
                                return
                            }
                            val obj2 = (recreatorField("mainThreadField") as Field).get(activity)
                            if (obj2 == null) {
                                activity.recreate()
                                return
                            }
                            val application = activity.application
                            // LifecycleCheckCallbacks is a private nested class, so its
                            // constructor is made accessible. The instance is registered before
                            // the relaunch so that it sees the activity's lifecycle events during
                            // recreation.
                            val lifecycleCallbacks = Class.forName("androidx.core.app.ActivityRecreator\$LifecycleCheckCallbacks")
                                .getDeclaredConstructor(Activity::class.java).apply { isAccessible = true }
                                .newInstance(activity) as Application.ActivityLifecycleCallbacks
                            // The token is not set on the callbacks here. It is set in a task
                            // posted to mainHandler, so it takes effect only when that handler
                            // runs the task.
                            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                            (recreatorField("mainHandler") as Handler).post { lifecycleCallbacks.setPrivateField("currentlyRecreatingToken", obj) }
                            try {
                                if (needsRelaunch) {
                                    // On API 26 and 27, the relaunch method is invoked on the
                                    // main-thread object with the token and fixed arguments. Below
                                    // 26, recreate() is used inside the same try. In both cases
                                    // the finally block posts unregistration, even if the call
                                    // throws.
                                    relaunchMethod!!.invoke(obj2, obj, null, null, 0, false, null, null, false, false)
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                (recreatorField("mainHandler") as Handler).post { application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks) }
                            }
                            // On success the branch returns here. Any Throwable in the block, such
                            // as a failed cast of a reflected field or an invoke failure, is
                            // caught and falls through to the recreate() call after the if.
                            return
                        } catch (e: Throwable) {
                            // Falls back to a plain recreate below.
                        }
                    }
                    activity.recreate()
                }
                return
            }
            16 -> {
                (target as AnalyticsCollector).release()
                return
            }
            // Types 3, 17 and 18 all run a CameraXTask in the same way.
            17 -> {
                (target as CameraXTask).run()
                return
            }
            18 -> {
                (target as CameraXTask).run()
                return
            }
            19 -> {
                (target as Future<*>).cancel(true)
                return
            }
            20 -> {
                val onceFlag = target as OnceFlag
                // The flag only ever moves from false to true here. A flag that is already set is
                // left as it is.
                if (!onceFlag.done) {
                    onceFlag.done = true
                }
                return
            }
            21 -> {
                val channelHandler = (target as ChannelWrapper).channel.handler
                // A channel with no handler skips the dispatch.
                if (channelHandler != null) {
                    channelHandler.dispatcher.dispatch()
                }
                return
            }
            22 -> {
                // Only the entry's event is passed on to EventRouter.dispatch, not the entry
                // itself.
                EventRouter.dispatch((target as EventBus.Entry).event)
                return
            }
            else -> {
                (target as TxRealSudASRImpl).stopAudioRecognize()
                return
            }
        }
    }
}

// ActivityRecreator and its members are package-private to androidx.core.app, which only its own classes reach directly.
private fun recreatorField(name: String): Any? =
    Class.forName("androidx.core.app.ActivityRecreator").getDeclaredField(name).apply { isAccessible = true }.get(null)
