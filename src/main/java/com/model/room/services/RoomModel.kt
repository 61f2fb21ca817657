/*
 * Runs one voice room as an Android service: the first start intent that carries a RoomInfoBean
 * stores it, gives every sub-service in allService the same room info, shared permission object,
 * binder and callback registry, and then calls init on each. Bound clients reach the room through
 * the EltaDex binder, which finds sub-services by class and exposes the room info and shared
 * config. EventBus events arrive on the main thread and either leave the room or patch roomInfo
 * and push the change through RoomUpdateViewModel. onDestroy releases every sub-service, cancels
 * its scope and disposables, and clears the global room id and leave callback.
 */
package com.model.room.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.base.common.event.Event
import com.base.common.utils.CommonUtils
import com.base.common.utils.RxCallback
import com.base.network.bean.RoomInfoBean
import com.base.network.http.request
import com.base.network.http.NetworkManager
import com.blankj.utilcode.util.LogUtils
import com.model.room.bean.RoomUserPermission as VoiceRoomConfigBean
import com.model.room.bean.msgattachments.UpdateRoomAttachment
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.ThreadMode
import norrivik.RoomConfigRefreshEvent as RoomBgChangeEvent
import norrivik.RoomFollowStatusChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import roombase.BaseRoomService

class RoomModel : Service() {

    val tag = "VoiceRoomService"

    /**
     * Stays null until the first valid start intent, and later intents never replace it because
     * onStartCommand assigns it only while it is null.
     */
    var roomInfo: RoomInfoBean? = null

    /**
     * Handed to every sub-service as roomService during setup, so all of them share this one
     * registry.
     */
    val msgDispatcher = RoomCallbackRegistry()

    // 生成所有的service对象
    val allService: List<BaseRoomService> = listOf(
        RoomRtcModel(),
        RoomMicViewModel2(),
        RoomGameStateHolder(),
        RoomGiftSubscriber(),
        WebSocketModel(),
        NimService(),
        RoomUpdateViewModel(),
        RoomInfoSubscriber(),
        RoomMusicModel(),
        RoomMagnetService(),
        RoomRocketSubscriber(),
        RoomPkModel(),
        CpInviteStateHolder(),
        RoomBalootGameModel(),
        RoomLuckyBagModel(),
        RoomBaiShunGameModel(),
        RoomSudGameModel(),
        RoomActivityTimer()
    )

    // 整个房间的一个共用对象
    val voiceRoomConfig = VoiceRoomConfigBean()

    /**
     * onBind returns this single instance, and onDestroy detaches it from the service by nulling
     * roomModel.
     */
    val binder = EltaDex(this)

    companion object {
        // Intent extra that carries the RoomInfoBean as a Serializable.
        const val roomInfoKey = "key_room_info"
        // Boolean intent extra; when it is true, onStartCommand only calls initData on the
        // sub-services and reads no room info.
        const val roomIsRecoveryKey = "key_room_is_recovery"
    }

    typealias Binder = EltaDex
    typealias ServiceBinder = EltaDex
    typealias LocalBinder = EltaDex
    typealias Services = EltaDex
    typealias VoiceRoomServices = EltaDex

    /**
     * Holds a nullable back-reference, so once onDestroy clears it every getter here returns null.
     */
    class EltaDex(var roomModel: RoomModel?) : android.os.Binder() {
        /**
         * Receives the shared config each time postVoiceRoomConfig is called.
         */
        val voiceRoomConfigCallback = RxCallback<VoiceRoomConfigBean>()
        /**
         * Posted with true after a voice/end/notify event.
         */
        val leaveCallback = RxCallback<Boolean>()

        /**
         * Matches on the exact runtime class name, which is what makes the cast sound; a class
         * missing from allService, or a detached binder, throws instead of returning null. For
         * example, getService(RoomUpdateViewModel::class.java) returns the seventh entry of the
         * list.
         */
        fun <T : BaseRoomService> getService(c: Class<T>): T {
            roomModel?.allService?.firstOrNull { it::class.java.name == c.name }?.let {
                return it as T
            }
            throw RuntimeException("先注册该服务到allService")
        }

        @get:JvmName("roomInfo")
        val roomInfo: RoomInfoBean?
            get() = roomModel?.roomInfo

        fun getRoomInfo(): RoomInfoBean? = roomInfo

        fun getVoiceRoomConfig(): VoiceRoomConfigBean? {
            return roomModel?.voiceRoomConfig
        }

        // The user's state in the room, as the room screens name it.
        val roomStatus: VoiceRoomConfigBean?
            get() = getVoiceRoomConfig()

        fun memberState(): VoiceRoomConfigBean? = getVoiceRoomConfig()

        /**
         * Posts nothing once the binder is detached.
         */
        fun postVoiceRoomConfig() {
            roomModel?.let {
                voiceRoomConfigCallback.post(it.voiceRoomConfig)
            }
        }

        val roomId: String?
            get() = roomModel?.roomInfo?.roomId

        /**
         * Sends the leave request and then calls stopSelf, which ends in onDestroy releasing all
         * sub-services.
         */
        fun leaveRoom() {
            NetworkManager.apiService
                .leaveRoom(roomId)
                .request()
            roomModel?.stopSelf()
        }

    }

    override fun onBind(intent: Intent?): IBinder {
        LogUtils.i(tag, "onBind")
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.i(tag, "onCreate")
        EventBus.getDefault().run {
            // The check keeps a second onCreate from registering this service twice.
            if (!isRegistered(this@RoomModel)) {
                register(this@RoomModel)
            }
        }
        // Lets code that has no binder make the current room leave; onDestroy resets it to null.
        CommonUtils.sharedCallback = {
            binder.leaveRoom()
        }
    }

    override fun onDestroy() {
        LogUtils.i(tag, "onDestroy")
        super.onDestroy()
        // Each sub-service is released first, and only then are its coroutine scope and Rx
        // disposables cancelled.
        allService.forEach {
            it.release()
            it.mScope.cancel()
            if (!it.disposables.isDisposed)
                it.disposables.dispose()
        }
        EventBus.getDefault().run {
            if (isRegistered(this@RoomModel)) {
                unregister(this@RoomModel)
            }
        }
        // Service onDestroy 的时候去掉 currentRoomId
        if (CommonUtils.currentRoomId == roomInfo?.roomId) {
            // The id is cleared only while it still belongs to this room, so an id that points at
            // another room is kept.
            CommonUtils.currentRoomId = null
        }
        CommonUtils.sharedCallback = null
        binder.roomModel = null
    }

    /**
     * 使用了注册 带泛型参数的方法作用在任何event为事件类型的event都会走这里
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun <T> onEvent(event: Event<T>?) {
        // The branch is picked from the event's type string, and an unknown type matches none of
        // the branches.
        when (event?.type) {

            "user/login/out" -> {
                // 停止房间
                binder.leaveRoom()
            }

            "voice/end/notify" -> {
                // 结束了
                binder.leaveRoom()
                // Posts true after leaving, so listeners learn that the room ended and not just
                // that the user left.
                binder.leaveCallback.post(true)
            }

            "user/room/followstatus" -> {
                (event?.data as? RoomFollowStatusChangeEvent)?.let {
                    // Only the cached room info changes, and nothing is posted.
                    roomInfo?.followStatus = it.followStatus
                }
            }
        }

        (event?.data as? RoomBgChangeEvent)?.let {
            // This check runs for every event whose data is a RoomBgChangeEvent, whatever its
            // type, and it ignores events for another room id.
            if (it.roomId == roomInfo?.roomId) {
                // Only non-null fields overwrite the current mic mode and background.
                it.micMode?.let { mode -> roomInfo?.micMode = mode }
                it.bgUrl?.let { url -> roomInfo?.bgUrl = url }
                // Posts a full RoomInfo snapshot built from the patched cache; a bgUrl missing
                // from the event falls back to the cached one.
                binder.getService(RoomUpdateViewModel::class.java).updateRoomCallback.post(
                    UpdateRoomAttachment.VoiceRoomInfoMsg.RoomInfo(
                        roomInfo?.cover,
                        it.bgUrl ?: roomInfo?.bgUrl,
                        roomInfo?.micMode,
                        roomInfo?.micType,
                        roomInfo?.roomName,
                        roomInfo?.roomAnnouncement,
                        roomInfo?.bgType,
                        roomInfo?.passwordStatus,
                        roomInfo?.roomPkInfo?.pkState,
                        roomInfo?.timestamp
                    )
                )
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.i(tag, "onStartCommand flags = $flags , startId = $startId")
        intent?.let {
            val isRecovery = it.getBooleanExtra(roomIsRecoveryKey, false)
            // On recovery the room info already held is reused, and setup and init are skipped.
            if (isRecovery) {//恢复房间
                allService.forEach { roomViewModel -> roomViewModel.initData() }
                return@let
            }

            val roomInfo = it.getSerializableExtra(roomInfoKey) as? RoomInfoBean
            // A missing extra, or one of the wrong type, stops the service instead of leaving it
            // with no room.
            if (roomInfo == null) {
                LogUtils.e(tag, "请使用 VoiceRoomService.key_room_info 传递一个VoiceRoomInfoBean对象过来")
                stopSelf()
                return@let
            }

            // Every sub-service gets all of its fields before any init runs, so an init can
            // already reach its peers through the binder.
            if (this.roomInfo == null) {
                this.roomInfo = roomInfo
                allService.forEach { roomViewModel ->
                    roomViewModel.roomInfo = roomInfo
                    roomViewModel.voiceRoomConfig = voiceRoomConfig
                    roomViewModel.roomModel = binder
                    roomViewModel.roomService = msgDispatcher
                }
                allService.forEach { roomViewModel ->
                    roomViewModel.init()
                }
                CommonUtils.currentRoomId = roomInfo.roomId
            }
        } ?: run {
            // A null intent stops the service, and no sub-service is set up.
            stopSelf()
            return super.onStartCommand(null, flags, startId)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogUtils.i(tag, "onUnbind")
        return super.onUnbind(intent)
    }

}
