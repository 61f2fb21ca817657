/*
 * Holds voice-room screen state in LiveData and runs the room's lifecycle around a bound RoomModel
 * service. enterRoom fetches the room data, then startRoomService starts and binds the service,
 * waiting in a polling coroutine while the app is in the background. On the first bind,
 * onServiceConnected seeds roomInfo, micState and roomProfile and subscribes to the service's Rx
 * streams, adding each subscription to disposables. Most other actions send a NetworkManager
 * request and report the outcome through LiveData, a toast or an EventBus event, while mic and
 * guest changes go straight to roomService and do nothing while it is null. exitRoom unbinds the
 * service and leaves the room.
 */
package com.model.room.ui.viewmodel

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import drarotia.AppShowBadgeWithNumberBean
import drarotia.GiftSendRequestBean as HitGiftRequest
import org.greenrobot.eventbus.EventBus as AppEventBus
import com.base.common.base.base.BaseViewModel
import com.base.common.event.Event
import com.base.common.utils.ActivityLifecycleTracker as AppLifecycleTracker
import com.base.common.utils.RxCallback
import com.base.common.utils.encryptParams
import com.blankj.utilcode.util.LogUtils as Slog
import com.base.network.bean.RoomInfoBean
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.cheers.samer.R
import com.model.room.bean.BarrageMsgBean as BarrageBody
import com.model.room.bean.HomeRoomRecommendItem
import com.model.room.bean.HomeRoomRecommendListData
import com.model.room.bean.HomeRoomRecommendListType
import com.model.room.bean.RoomUserPermission as MicPermission
import com.model.room.bean.EnterRoomRidesBean as RoomProfile
import com.model.room.bean.msgattachments.AgreeApplyUpMicAttachment
import com.model.room.bean.msgattachments.BarrageTextAttachment
import com.model.room.bean.msgattachments.InviteUpMicAttachment
import com.model.room.bean.msgattachments.UpdateRoomAttachment
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import com.model.room.bean.msgattachments.nim.NimBarrageTextAttachment
import com.model.room.services.NimService as RoomChatModel
import com.model.room.services.RoomGiftSubscriber as RoomGiftModel
import com.model.room.services.RoomInfoSubscriber
import com.model.room.services.RoomLuckyBagModel
import com.model.room.services.RoomMicViewModel2
import com.model.room.services.RoomModel
import com.model.room.services.RoomRtcModel
import com.model.room.services.RoomUpdateViewModel
import com.model.room.ui.activity.RoomActivity
import com.model.room.utils.volcano.VolcanoEngineRoomUtils
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import norrivik.RoomFollowStatusChangeEvent
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.room.data.BasePush as RoomDataHolder
import app.room.data.LuckyBagIdMessage as RoomDataEvent

class RoomViewModel : BaseViewModel() {
    /*
*  房间信息
* */
    val roomInfo: MutableLiveData<RoomInfoBean> = MutableLiveData()
    /**
     * Takes "FOLLOW" or "UN_FOLLOW" after a follow request succeeds, "FOLLOW_ING" while one is in
     * flight, and goes back to its earlier value if the request fails.
     */
    val followStatus: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * Stays null until enterRoom sets it to false; onServiceConnected builds roomProfile only when
     * it is exactly false, so a null value skips that step.
     */
    var roomEntered: Boolean? = null
    val roomUpdate: MutableLiveData<UpdateRoomAttachment.VoiceRoomInfoMsg.RoomInfo> = MutableLiveData()
    val micCount = MutableLiveData<Int>()
    val applyUpMicAgree: MutableLiveData<AgreeApplyUpMicAttachment.Data> = MutableLiveData()
    val giftList: MutableLiveData<RoomDataHolder<*>?> = MutableLiveData<RoomDataHolder<*>?>()
    val giftRecords: MutableLiveData<RoomDataHolder<*>?> = MutableLiveData<RoomDataHolder<*>?>()
    val micState: MutableLiveData<MicPermission?> = MutableLiveData()
    val micCallback: RxCallback<Boolean> = RxCallback<Boolean>()
    val roomProfile: MutableLiveData<RoomProfile?> = MutableLiveData<RoomProfile?>()
    val emojiCallback: RxCallback<UserSendEmojiAttachment.UserSendEmojiBean> =
        RxCallback<UserSendEmojiAttachment.UserSendEmojiBean>()
    val logTag = "VoiceRoomViewModel"
    /**
     * Set on every connect, to null when the binder is not a RoomModel.EltaDex, and cleared on
     * disconnect; the aliases below all return this same object.
     */
    val roomServiceLiveData: MutableLiveData<RoomModel.EltaDex?> = MutableLiveData<RoomModel.EltaDex?>()
    // The room screens read the bound room service under these names too.
    val binderLiveData get() = roomServiceLiveData
    val binder get() = roomServiceLiveData
    val roomModelLiveData get() = roomServiceLiveData
    val roomLiveData get() = roomServiceLiveData
    val serviceLiveData get() = roomServiceLiveData
    val serviceBinderLiveData get() = roomServiceLiveData
    val serviceBinder get() = roomServiceLiveData
    val serviceData get() = roomServiceLiveData
    val serviceReady get() = roomServiceLiveData
    val serviceBound get() = roomServiceLiveData
    val roomModelState get() = roomServiceLiveData
    val roomServiceState get() = roomServiceLiveData
    val roomState get() = roomServiceLiveData
    val currentRoom get() = roomServiceLiveData
    val liveData get() = roomServiceLiveData
    val inviteResult: MutableLiveData<InviteUpMicAttachment.Data?> =
        MutableLiveData<InviteUpMicAttachment.Data?>()
    val hitGiftSuccess: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    /**
     * A MutableSharedFlow with default settings has no replay and no buffer, so emit suspends
     * until every current collector has taken the value, and a collector that starts later never
     * sees earlier values.
     */
    val micFlow = MutableSharedFlow<RoomDataEvent.Data>()

    /**
     * Every method that acts on the room uses a safe call on this field, so before connect or
     * after a disconnect those methods do nothing.
     */
    var roomService: RoomModel.EltaDex? = null // 定义 roomService 变量
    /**
     * Set true on every connect and reset to false only by exitRoom; onServiceDisconnected leaves
     * it unchanged.
     */
    var isBound = false // 标记是否已绑定服务

    // 定义 ServiceConnection 回调
    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Captured before isBound is set, so the seeding and stream subscriptions below run
            // only when the service was not already bound, and a repeated connect does not add
            // duplicate subscriptions.
            val wasServiceBound = isBound
            isBound = true
            // 获取 Service 实例
            val binder = service as? RoomModel.EltaDex
            roomService = binder
            binder?.roomInfo?.let {
                // 获取房间信息
                if (roomInfo.value == null) {
                    roomInfo.setValue(it)
                }
                // 获取麦位信息
                if (!wasServiceBound && roomService != null) {
                    val micPermission: MicPermission? = roomService!!.getVoiceRoomConfig()
                    micState.setValue(micPermission)
                    // The entry profile combines the binder's room data (car, drift effect, CP
                    // fields) with the cached user's nickname and avatar.
                    if (roomEntered == false) {
                        roomProfile.setValue(
                            RoomProfile(
                                it.carUrl,
                                UserInfoBean.getUserInfoCache()?.nickname,
                                UserInfoBean.getUserInfoCache()?.avatar,
                                it.enterRoomDriftEffect,
                                it.enterRoomDriftEffectType,
                                it.carResourceType,
                                it.cpStatus,
                                it.beCpUserName,
                                it.cpInfo,
                                it.carCustomized
                            )
                        )
                    }
                    // 获取房间信息流
                    roomService!!.getService(RoomUpdateViewModel::class.java).roomInfoCallback
                        .subscribe { info -> roomInfo.value = info }.addTo(disposables)
                    // 获取麦位权限信息流
                    roomService!!.voiceRoomConfigCallback.subscribe(RoomEventConsumer(this@RoomViewModel,5))
                        .addTo(disposables)
                    // 获取麦位上下麦事件信息流
                    roomService!!.getService(RoomMicViewModel2::class.java)
                        .micInfoCallback
                        .subscribe(RoomInfoConsumer(it, 3))
                        .addTo(disposables)

                    // Every stream below gets a RoomEventConsumer built with this view model and
                    // its own code from 0 to 10, and each subscription goes into disposables next
                    // to the others.
                    roomService!!.getService(RoomMicViewModel2::class.java)
                        .emojiCallback
                        .subscribe(RoomEventConsumer(this@RoomViewModel,2))
                        .addTo(disposables)

                    roomService!!.getService(RoomInfoSubscriber::class.java)
                        .micStatusCallback
                        .subscribe(RoomEventConsumer(this@RoomViewModel,7))
                        .addTo(disposables)

                    roomService!!.getService(RoomUpdateViewModel::class.java)
                        .updateRoomCallback
                        .subscribe(RoomEventConsumer(this@RoomViewModel,8))
                        .addTo(disposables)

                    // A single RoomMicViewModel2 lookup serves the position, apply and agree
                    // streams.
                    val roomMicViewModel2 = roomService!!.getService(RoomMicViewModel2::class.java)
                    roomMicViewModel2.micPositionCallback
                        .subscribe(RoomEventConsumer(this@RoomViewModel,9))
                        .addTo(disposables)
                    // 获取申请上麦事件信息流
                    roomMicViewModel2.applyUpMicCallback
                        .subscribe(RoomEventConsumer(this@RoomViewModel,10))
                        .addTo(disposables)
                    roomMicViewModel2.agreeApplyUpMicCallback
                        .subscribe(RoomEventConsumer(this@RoomViewModel,6))
                        .addTo(disposables)

                    // The gift service's message and count streams are subscribed separately, with
                    // codes 3 and 4.
                    val roomGiftModel = roomService!!.getService(RoomGiftModel::class.java)
                    roomGiftModel.giftMessageCallback
                        .subscribe(RoomEventConsumer(this@RoomViewModel,3))
                        .addTo(disposables)

                    roomGiftModel.giftCountCallback
                        .subscribe(RoomEventConsumer(this@RoomViewModel,4))
                        .addTo(disposables)

                    // 被踢出或房间结束
                    roomService!!.leaveCallback.subscribe(RoomEventConsumer(this@RoomViewModel,1))
                        .addTo(disposables)

                    roomService!!.getService(RoomLuckyBagModel::class.java)
                        .errorCallback
                        .subscribe(RoomEventConsumer(this@RoomViewModel,0))
                        .addTo(disposables)
                }
            }
            // Published after the seeding and the subscriptions, so an observer of
            // roomServiceLiveData finds roomInfo and micState already set on the first bind.
            roomServiceLiveData.setValue(roomService)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only the reference and its LiveData are cleared; isBound and the existing
            // subscriptions stay as they are.
            roomService = null
            roomServiceLiveData.setValue(null)

        }
    }


    /**
     * Optimistic toggle: the state shows "FOLLOW_ING" at once and is settled by the response. For
     * example, follow=true from "UN_FOLLOW" gives "FOLLOW_ING", then "FOLLOW" on success or
     * "UN_FOLLOW" again on failure.
     */
    fun postFollow(userId: String, follow: Boolean) {

        // 构建关注状态
        val status = if (follow) "FOLLOW" else "UN_FOLLOW"

        // 保存旧状态
        val oldStatus = followStatus.getValue()

        // 标记为处理中
        followStatus.value = "FOLLOW_ING"

        NetworkManager.getInstance().followRoom(userId, status).request(// 网络请求
            { _ ->
                //成功后设置状态为关注or未关注
                followStatus.setValue(status)
                if (follow) {
                    ToastUtils.showToastRes(R.string.voiceroom_text_follow_success)
                } else {
                    ToastUtils.showToastRes(R.string.voiceroom_text_un_follow_success)
                }
                // Broadcasts the new status under the "user/room/followstatus" key, so other
                // screens can update the same user's follow state.
                AppEventBus.getDefault().post(
                    Event("user/room/followstatus",
                        RoomFollowStatusChangeEvent(userId, status))
                )

            },
            { code, msg ->
                ToastUtils.showToast(msg)
                followStatus.setValue(oldStatus)
            })

    }

    /**
     * Clears the previous session first (roomEntered false, RTC engine destroyed, any running
     * RoomModel stopped), then asks for the room by its encrypted id. The service starts only if
     * the response carries data and the activity is not finishing.
     */
    fun enterRoom(activity: RoomActivity, inputRoomId: String) {
        this.roomEntered = false
        VolcanoEngineRoomUtils.destroy()
        activity.stopService(Intent(activity, RoomModel::class.java))
        val disposable: Disposable = NetworkManager.getInstance().enterRoom(encryptParams(inputRoomId),
            "roomIdEncrypt").request({ resp ->
                if (activity.isFinishing) return@request
                val roomInfo = resp?.data
                if (roomInfo != null) {
                    val serviceIntent = Intent(activity, RoomModel::class.java)
                    serviceIntent.putExtra(RoomModel.roomInfoKey, roomInfo)
                    startRoomService(activity, serviceIntent)
                }
            },
            { code, msg ->
                ToastUtils.showToast(msg)
            })

        disposable.addTo(disposables)

    }

    /**
     * Asks for the "enter" agreement of the room and posts the response data, which may be null,
     * to tipFlow.
     */
    fun popupRoomAgreement(roomId: String) {
        val disposable: Disposable = NetworkManager.getInstance()
                .getRoomAgreement(
                    roomId,
                    "enter").request({ resp ->
                tipFlow.setValue(resp?.data)
            })
        disposable.addTo(disposables)

    }



    /**
     * While the app is in the background, the start is handed to the polling coroutine; otherwise
     * startRoomServiceBody runs in a new viewModelScope coroutine.
     */
    fun startRoomService(activity: RoomActivity, intent: Intent) {
        if (AppLifecycleTracker.inBackground) {
            LogUtils.w(logTag, "应用在后台，等待切回前台后启动服务")
            // The waiting coroutine holds only a weak reference, so it does not keep a closed
            // activity in memory during the up to 30 second wait.
            val activityRef = WeakReference(activity)
            viewModelScope.launch {
                waitForForegroundAndStartService(activityRef, intent)
            }
            return
        }

        try {
            viewModelScope.launch {
                startRoomServiceBody(activity, intent)
            }
        } catch (e: IllegalStateException) {
            LogUtils.e(logTag, "启动服务失败，等待切回前台", e)
            val activityRef = WeakReference(activity)
            viewModelScope.launch {
                waitForForegroundAndStartService(activityRef, intent)
            }
        }
    }

    /**
     * Waits for prepareRtcEngine, checks the activity again, then starts and binds the service on
     * the main thread. An IllegalStateException from the start or bind sends control to the
     * foreground wait. Any throwable from the RTC step cancels the start and shows a re-enter
     * toast if the activity is still alive.
     */
    private suspend fun startRoomServiceBody(activity: RoomActivity, intent: Intent) {
        try {
            VolcanoEngineRoomUtils.prepareRtcEngine() // 等待 RTC 初始化完成

            // The RTC preparation suspends, and the activity may have finished or been destroyed
            // in the meantime.
            if (activity.isFinishing || activity.isDestroyed) return

            withContext(Dispatchers.Main) {
                try {
                    activity.startService(intent)
                    // startService keeps the service running after an unbind until stopService is
                    // called, as enterRoom does; bindService with BIND_AUTO_CREATE delivers the
                    // binder to serviceConnection.
                    activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                } catch (e: IllegalStateException) {
                    LogUtils.e(logTag, "启动服务失败，等待切回前台", e)
                    val activityRef = WeakReference(activity)
                    viewModelScope.launch {
                        waitForForegroundAndStartService(activityRef, intent)
                    }
                }
            }
        } catch (e: Throwable) {
            Slog.e(logTag, "RTC 初始化失败，取消启动语聊房服务", e)
            if (!activity.isFinishing && !activity.isDestroyed) {
                ToastUtils.showToast("Please re-enter the room.")
            }
        }
    }

    /**
     * Checks every 500 ms, at most 60 times, whether the app is back in the foreground. It gives
     * up silently if the coroutine is cancelled, the activity is gone or the attempts run out, and
     * otherwise launches startRoomServiceBody once and returns.
     */
    private suspend fun waitForForegroundAndStartService(
        activityRef: WeakReference<RoomActivity>,
        intent: Intent,
    ) {
        val maxAttempts = 60
        var attempt = 0
        val intervalMs = 500L
        // 60 attempts × 500 ms ends the wait after about 30 seconds.
        while (coroutineContext.isActive && attempt < maxAttempts) {
            val activity = activityRef.get()
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                LogUtils.w(logTag, "Activity 已销毁/Intent 无效，取消启动服务")
                return
            }

            if (!AppLifecycleTracker.inBackground) {
                LogUtils.i(logTag, "应用已回到前台，启动服务")
                try {
                    viewModelScope.launch {
                        startRoomServiceBody(activity, intent)
                    }
                } catch (e: IllegalStateException) {
                    LogUtils.e(logTag, "启动服务仍然失败", e)
                    if (coroutineContext.isActive && !activity.isFinishing && !activity.isDestroyed) {
                        ToastUtils.showToast("Please re-enter the room.")
                    }
                }
                return
            }

            // Logged before the increment, so the values run from 0 to 59.
            LogUtils.d(logTag, "次数:$attempt")
            attempt++
            delay(intervalMs)
        }

        // 协程取消或超时（30秒），均不弹 Toast
    }



    /**
     * The server call comes first; its response map must hold a "text" string. That text, with the
     * cached user and car info, becomes a BarrageTextAttachment sent as a NIM custom message to
     * the room's imChatRoomId. If the text, roomInfo, imChatRoomId or roomService is missing,
     * nothing is sent and no message is shown.
     */
    fun sendTextBarrage(
        roomId: String?,
        pointType: String?,
        extra: String?,
    ) {
        val disposable: Disposable = NetworkManager.getInstance().sendBarrage(roomId).request({ data ->
                val wordNum: Map<String?, Any?>? = data?.data
                if (wordNum != null) {
                    val text: String? = wordNum.get("text") as String?
                    if (text != null) {
                        val roomInfo = roomInfo.getValue()
                        if (roomInfo != null) {
                            val chatRoomId: String? = roomInfo.imChatRoomId
                            chatRoomId?.let {
                                val attachment = BarrageTextAttachment()
                                val userInfoBean = UserInfoBean.getUserInfoCache()
                                val carInfo = UserInfoBean.getCarInfo()

                                attachment.data =
                                    BarrageBody(
                                        text,
                                        RoomInfoBean.User(
                                            userInfoBean?.avatar,
                                            userInfoBean?.head,
                                            userInfoBean?.id,
                                            userInfoBean?.nickname,
                                            carInfo?.levelPicList,
                                            vipLevel = carInfo?.vipLevel,
                                            headCustomized = carInfo?.headCustomized,
                                            nameplateList = carInfo?.nameplateList
                                        ),
                                        pointType,
                                        extra)
                                // Sets the module and the "send_text" type on the attachment
                                // before it is wrapped in NimBarrageTextAttachment for sending.
                                attachment.setVoiceRoomModule()
                                attachment.msgType = "send_text"

                                roomService?.let { binder ->
                                    val chatModel = binder.getService(RoomChatModel::class.java)
                                    val msg: ChatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                                        it,
                                        NimBarrageTextAttachment(attachment))
                                    msg.setEnv("samer")
                                    chatModel.chatRoomService.sendMessage(msg, false)
                                }

                            }
                        }
                    }
                }
            },
            { code, msg ->
                if (msg.isNotEmpty()) {
                    // Empty error messages are skipped, so a failure without text shows no toast.
                    ToastUtils.showToast(msg)
                }
            })

        disposable.addTo(disposables)

    }

    /**
     * On success, passwordStatus is changed in place on the current roomInfo, with no setValue, so
     * observers are not notified; code that reads roomInfo.value later sees "NO".
     */
    fun clearRoomPassword(roomId: String) {
        NetworkManager.getInstance().clearRoomPassword(roomId).request({ _ ->
                roomInfo.value?.run {
                    this.passwordStatus = "NO"

                }

            },
            { _, msg ->
                ToastUtils.showToast(msg)
            })

    }

    /**
     * Toggles video on the RTC implementation, changes the guest flag on the current config object
     * in place, then postVoiceRoomConfig publishes it; with no service bound, nothing happens.
     */
    fun updateGuest(enabled: Boolean) {
        roomService?.run {
            val roomRtcModel = getService(RoomRtcModel::class.java)
            val rtcImpl = roomRtcModel.rtcImpl
            rtcImpl?.setVideoEnabled(enabled)
            getVoiceRoomConfig()?.run {
                this.guest = enabled
            }
            postVoiceRoomConfig()
        }

    }

    /**
     * The parameters map to speakAllowed, micAllowed and barrageAllowed, and each one is written
     * only while isRestricted() is false. postVoiceRoomConfig runs even when the config is null or
     * restricted, so the unchanged config is published again.
     */
    fun updateMicState(
        micAllowed: Boolean,
        chatAllowed: Boolean,
        speechAllowed: Boolean,
    ) {

        roomService?.run {
            getVoiceRoomConfig()?.run {
                if (!isRestricted()){
                    speakAllowed=speechAllowed
                }
                if (!isRestricted()){
                    this.micAllowed=micAllowed
                }
                if (!isRestricted()){
                    this.barrageAllowed =chatAllowed
                }
            }
            postVoiceRoomConfig()

        }

    }

    /**
     * Works on the pending request in hitGiftEvent and does nothing when it is empty. Success
     * posts the request under "room/me/send/hit/gift" and copies the server's errorMsg, possibly
     * null, into giftError. Error code 402 sets hitGiftSuccess instead of showing a toast.
     */
    fun sendHitGift(hitSessionId: String) {
        hitGiftEvent.value?.apply {
            this.hitSessionId = hitSessionId
            NetworkManager.getInstance().sendGift(this).request({ resp ->
                    AppEventBus.getDefault().post(
                        Event("room/me/send/hit/gift",
                            this@apply))
                    giftError.value = resp?.data?.errorMsg
                },
                { code, msg ->
                    if (code == 402) {
                        hitGiftSuccess.value = true
                    } else {
                        ToastUtils.showToast(msg)
                    }
                })
        }

    }

    /**
     * Counts the items delivered to recommendList since the last refresh; it never goes past
     * pageSize.
     */
    var loadedCount = 0
    /**
     * Offset sent to getRecommendRooms; after each response it moves forward by the number of
     * rooms returned.
     */
    var recommendPage = 0

    /**
     * Runs only while bound; it unbinds first and then calls leaveRoom. isBound goes back to false
     * whether or not these calls throw.
     */
    fun exitRoom(activity: RoomActivity) {
        if (isBound) {
            try {
                activity.unbindService(serviceConnection)
                roomService?.leaveRoom()
                isBound = false
            } catch (e: Exception) {
                Slog.e(logTag, "onExitRoom unbindService error", e)
                isBound = false
            }
        }
    }

    /**
     * A request with no callbacks; when roomInfo is empty, a null roomId is sent.
     */
    fun agreeApplyUpMic(userId: String) {
        NetworkManager.getInstance()
                .processMicRequest(
                    roomInfo.value?.roomId, "agree",
                    userId, null).request()
            .addTo(disposables)
    }

    /**
     * Returns early without a roomId or a cached user id. After a successful invite, a locked
     * config leads to lockMicSeat(position) and anything else to onMicIndexChanged(position).
     */
    fun inviteUpMic(position: Int) {

        // 获取 roomId
        val roomId = roomInfo.getValue()?.roomId ?: return

        // 获取当前用户 ID
        val currentUserId = UserInfoBean.getUserInfoCache()?.userId?.toString() ?: return

        NetworkManager.getInstance()
                .processMicInvite(roomId,
                    currentUserId,
                    position.toString()).request({
                // A missing service or config counts as not locked, so the seat index is changed.
                val micPermission = roomService?.getVoiceRoomConfig()?.let {
                    it.locked
                } ?: false
                roomService?.
                getService(RoomRtcModel::class.java)?.
                run {
                    if (micPermission){
                        lockMicSeat(position)
                    }else{
                        onMicIndexChanged(position)
                    }
                }
            })
            .addTo(disposables)

    }

    // The exit hot list's names: its first load, its paging and the offset the next page starts at.
    fun loadRecommendList(page: Int) = getVoiceRoomRecommendList(page)
    fun loadHotList(page: Int) = getVoiceRoomRecommendList(page)
    val hotListOffset get() = recommendPage

    /**
     * Paging is capped at pageSize items in total. Example: page 0 returns 7 rooms, so
     * recommendPage is 7, items TOP1–TOP3 and 4 ROOM are delivered, loadedCount is 7 and hasNext
     * is true. Page 7 then returns 8 rooms, so recommendPage is 15, only 3 are taken, loadedCount
     * is 10 and hasNext is false.
     */
    fun getVoiceRoomRecommendList(page: Int) {
        recommendPage = page
        NetworkManager.getInstance().getRecommendRooms(recommendPage).request({ resp ->
                val isRefresh = recommendPage == 0
                if (isRefresh) loadedCount = 0
                val dataSize = resp?.data?.recommendRoomVOList?.size ?: 0
                // Moves by the whole response, including rooms cut off by take, so the next
                // request starts after every room already received.
                recommendPage += dataSize
                val list = resp?.data?.recommendRoomVOList

                val roomListData: List<HomeRoomRecommendItem>? = if (isRefresh) {
                    // On a refresh the first three positions get the TOP1, TOP2 and TOP3 types and
                    // the rest the plain ROOM type.
                    list?.take(pageSize)
                        ?.mapIndexed { index, item ->
                            val listType = when (index) {
                                0 -> HomeRoomRecommendListType.ROOM_TOP1
                                1 -> HomeRoomRecommendListType.ROOM_TOP2
                                2 -> HomeRoomRecommendListType.ROOM_TOP3
                                else -> HomeRoomRecommendListType.ROOM
                            }
                            HomeRoomRecommendItem(
                                type = listType,
                                roomData = item
                            )
                        }
                } else if (pageSize > loadedCount) {
                    // Takes only as many items as are needed to reach pageSize; further pages add
                    // nothing once the cap is met.
                    val shouldLoadCount = pageSize - loadedCount
                    list?.take(shouldLoadCount)
                        ?.map { item ->
                            HomeRoomRecommendItem(
                                type = HomeRoomRecommendListType.ROOM,
                                roomData = item
                            )
                        }
                } else {
                    emptyList()
                }

                val loadedSize = roomListData?.size ?: 0
                loadedCount += loadedSize

                // hasNext turns false once the cap is reached, even if the server has more rooms.
                recommendList.value = HomeRoomRecommendListData(
                    list = roomListData,
                    hasNext = loadedCount < pageSize,
                    isRefresh = isRefresh
                )
            },
            { _, msg ->
                recommendPage = 0
                loadedCount = 0
                recommendList.setValue(null)
                ToastUtils.showToast(msg)
            })
            .addTo(disposables)
    }

    /**
     * Filled by popupRoomAgreement with the agreement response data.
     */
    val tipFlow: MutableLiveData<AppShowBadgeWithNumberBean?> =
        MutableLiveData<AppShowBadgeWithNumberBean?>()
    /**
     * A total across a refresh and the pages after it, not a size per request.
     */
    val pageSize = 10
    val recommendList: MutableLiveData<HomeRoomRecommendListData?> =
        MutableLiveData<HomeRoomRecommendListData?>()
    /**
     * sendHitGift reads the request held here, stamps its hitSessionId and sends it.
     */
    val hitGiftEvent: MutableLiveData<HitGiftRequest?> = MutableLiveData<HitGiftRequest?>()
    /**
     * Receives the errorMsg field of a successful hit-gift response, which may be null.
     */
    val giftError: MutableLiveData<String> = MutableLiveData<String>()
}
