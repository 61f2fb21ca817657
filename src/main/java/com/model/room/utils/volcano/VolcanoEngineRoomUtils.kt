/*
 * Keeps one process-wide ByteRTC engine, built lazily on first use and set up for high-quality
 * chatroom audio with audio-property reports on a 500 ms interval. Engine events arrive at a
 * single handler that logs them and forwards local and remote audio-property reports to callbacks
 * held through weak references, so a registrant can be garbage-collected without unregistering.
 * The coroutine prepare paths build the engine on the main thread, and destroy only stops audio
 * capture, leaving the engine alive.
 */
package com.model.room.utils.volcano

import com.base.common.base.app.BaseApp
import com.base.common.utils.log.Logger
import com.blankj.utilcode.util.LogUtils
import com.ss.bytertc.engine.RTCVideo
import com.ss.bytertc.engine.data.AudioPropertiesConfig
import com.ss.bytertc.engine.data.EngineConfig
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler
import com.ss.bytertc.engine.type.AudioSceneType
import com.ss.bytertc.engine.utils.LogUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object VolcanoEngineRoomUtils {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later prepare calls.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * WeakReference uses identity equality, so registering the same handler twice adds two entries
     * and it gets each report twice.
     */
    private val handlers = mutableSetOf<WeakReference<IRTCVideoEventHandler>>()
    private const val TAG = "VolcanoEngineRoomUtils"

    val handler: IRTCVideoEventHandler = object : IRTCVideoEventHandler() {
        override fun onLoginResult(p0: String?, p1: Int, p2: Int) {
            LogUtils.d(TAG, "onLoginResult", "uid = $p0, errorCode = $p1, elapsed = $p2")
        }

        override fun onLogout(p0: Int) {
            LogUtils.d(TAG, "onLogout", "reason = $p0")
        }

        override fun onLocalAudioPropertiesReport(p0: Array<LocalAudioPropertiesInfo>?) {
            LogUtils.i(TAG, "onLocalAudioPropertiesReport, sound = ${p0?.firstOrNull()?.audioPropertiesInfo?.linearVolume}")
            // The set is copied under the lock and called outside it, so a callback may register
            // or unregister without a concurrent-modification error; cleared references are
            // skipped.
            synchronized(handlers) { handlers.toList() }.forEach { it.get()?.onLocalAudioPropertiesReport(p0) }
        }

        override fun onRemoteAudioPropertiesReport(p0: Array<out RemoteAudioPropertiesInfo>?, p1: Int) {
            LogUtils.i(TAG, "onRemoteAudioPropertiesReport")
            synchronized(handlers) { handlers.toList() }.forEach { it.get()?.onRemoteAudioPropertiesReport(p0, p1) }
        }

        override fun onLoggerMessage(p0: LogUtil.LogLevel?, p1: String?, p2: Throwable?) = Unit

    }

    /**
     * The Lazy object itself is kept so isInitialized can be checked without creating the engine.
     */
    private val rtcEngineDelegate = lazy {
        RTCVideo.createRTCVideo(BaseApp.getAppContext(), handler, EngineConfig("YOUR_VOLCANO_APP_ID"))
            .apply {
                setAudioScene(AudioSceneType.AUDIO_SCENE_HIGH_QUALITY_CHATROOM)
                enableAudioPropertiesReport(
                    AudioPropertiesConfig(
                        500,
                        false,
                        false
                    )
                )
            }
    }

    val rtcEngine: RTCVideo by rtcEngineDelegate

    fun registerEnginCallback(handler: IRTCVideoEventHandler) {
        synchronized(handlers) {
            // Cleared references are pruned here, on each registration.
            handlers.removeAll { it.get() == null }
            handlers.add(WeakReference(handler))
        }
    }

    fun unRegisterEnginCallback(handler: IRTCVideoEventHandler) {
        // Compares referents, so every entry for this handler is removed, duplicates included.
        synchronized(handlers) { handlers.removeAll { it.get() == handler } }
    }

    /** 异步预创建 RTC native 对象，失败时只记录日志 */
    fun prepareRtcEngineAsync() {
        scope.launch {
            try {
                prepareRtcEngine()
            } catch (t: Throwable) {
                Logger.logError(TAG, "RTC native 初始化失败: ${t.message}")
            }
        }
    }

    /** 确保 RTC native 对象已创建（触发懒加载）并返回 */
    suspend fun prepareRtcEngine(): RTCVideo {
        // Fast path that skips the dispatcher switch once the engine exists.
        if (rtcEngineDelegate.isInitialized()) return rtcEngine
        return withContext(Dispatchers.Main) { rtcEngine }
    }

    /** Ends the last room's audio before another is entered; the engine itself stays for the process. */
    fun destroy() {
        // The guard avoids building the engine just to stop capture.
        if (rtcEngineDelegate.isInitialized()) rtcEngine.stopAudioCapture()
    }
}
