/*
 * Connects a room's RTC engine session to the room's mic state. initRtc builds a VolcanoRtcImpl,
 * joins the engine room and subscribes to room service callbacks, each of which ends in
 * onMicIndexChanged, in a signal on streamChangeSubject or in RoomMessageConsumer. Those signals,
 * together with the listener's RTC events, drive a throttled main-thread pass that reconciles
 * which remote users are muted. Mic actions update voiceRoomConfig and post it through roomModel,
 * and release tears the session down and clears rtcImpl.
 */
package com.model.room.services

import com.base.common.utils.RxCallback
import com.base.common.utils.log.AppLog
import com.base.network.http.request
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.cheers.samer.R
import com.model.room.services.rtcimpl.RtcAbstract as BaseRtcImpl
import com.model.room.services.rtcimpl.VolcanoRtcImpl
import com.model.room.utils.volcano.VolcanoEngineRoomUtils
import com.ss.bytertc.engine.RTCRoomConfig
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.type.ChannelProfile
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulers
import roombase.BaseRoomService

class RoomRtcModel : BaseRoomService() {
    val logTag: String = "RTCService"
    /**
     * Receives each volume map the engine listener reports; null maps are dropped before posting.
     */
    val volumeCallback: RxCallback<HashMap<String, Float>> = RxCallback()

    /** RTC 推流和拉流变化的事件流 **/
    val streamChangeSubject = PublishSubject.create<Unit>()
    /**
     * Passes engine callbacks into this model: volume maps go to volumeCallback, and any RTC event
     * only requests a reconcile pass without carrying data.
     */
    val rtcListener = object : BaseRtcImpl.Listener {
        override fun onVolumeChanged(volumeMap: HashMap<String, Float>?) {
            volumeMap?.let { volumeCallback.post(it) }
        }

        override fun onRtcEvent() {
            streamChangeSubject.onNext(Unit)
        }
    }
    /**
     * Null until initRtc has called joinRoom and again after release; every use goes through ?.,
     * so calls in those windows do nothing.
     */
    var rtcImpl: BaseRtcImpl? = null

    init {
        // Bursts of signals within one 500 ms window collapse into a single pass, which runs on
        // the main thread.
        val streamChangeDisposable = streamChangeSubject
            // 节流
            .sample(500, TimeUnit.MILLISECONDS)
            .observeOn(MainSchedulers.mainThread())
            .subscribe({
                rtcImpl?.also {
                    // A null allow-list ends the pass with no changes.
                    val allowedStreams = it.getRemoteUserIds() ?: return@also
                    val playingStreams = it.mutedUsers
                    val currentStreams = it.remoteUsers
                    // Only users who are both present and allowed count; with allowed {a,b},
                    // remoteUsers {a,c} and mutedUsers {b}, changeStreams is {a}, so a gets
                    // muteUser and b gets joinChannel.
                    val changeStreams = currentStreams.toMutableSet().apply { retainAll(allowedStreams) }

                    val needStartPlayStream = changeStreams - playingStreams
                    val needStopPlayStream = playingStreams - changeStreams

                    for (streamName in needStartPlayStream) {
                        // mutedUsers is changed in place, so the next pass starts from the set as
                        // updated here.
                        playingStreams.add(streamName)
                        it.muteUser(streamName)
                    }
                    for (streamName in needStopPlayStream) {
                        playingStreams.remove(streamName)
                        it.joinChannel(streamName)
                    }

                    LogUtils.d(
                        logTag,
                        "micStreamChange",
                        "needStartPlayStream = $needStartPlayStream",
                        "needStopPlayStream = $needStopPlayStream"
                    )
                }
            }, {
                // Errors are only printed; after an error the subscription ends and later signals
                // are not handled.
                it.printStackTrace()
            })
        streamChangeDisposable.addTo(disposables)
    }

    override fun initRtc() {
        roomInfo?.let { info ->
            val rtc = VolcanoRtcImpl(info)
            rtc.listener = rtcListener
            val onInit: (Boolean) -> Unit = {
                rtcImpl = rtc
            }
            val tag = rtc.logTag
            AppLog.d(tag, "onInit")
            VolcanoEngineRoomUtils.registerEnginCallback(rtc.entineCallBack)
            val video = VolcanoEngineRoomUtils.rtcEngine
            val rtcRoomInfo = info
            // With no rtcRoomId the room is created under "-1".
            val room = video.createRTCRoom(rtcRoomInfo.rtcRoomId ?: "-1")
            VolcanoEngineRoomUtils.rtcEngine.setRtcVideoEventHandler(VolcanoEngineRoomUtils.handler)
            val userInfo = UserInfo(rtcRoomInfo.rtcUserId, null)
            val config = RTCRoomConfig(ChannelProfile.CHANNEL_PROFILE_CHAT_ROOM, false, false, false, false)
            room.setRTCRoomEventHandler(rtc.roomEventHandler)
            room.setUserVisibility(false)
            // The token is the segments joined in order; a null list gives a null token.
            val token = rtcRoomInfo.rtcTokenSegList?.joinToString("")
            AppLog.d(tag, "joinRoom: $token")
            room.joinRoom(token, userInfo, config)
            rtc.rtcRoom = room
            // rtcImpl is set only here, after joinRoom, so reconcile passes before this point do
            // nothing.
            onInit(true)
        }

        roomService?.agreeApplyUpMicCallback?.also {
            // A null inviteMicNum becomes -1 in onMicIndexChanged, which takes the user off the
            // mic if they are on it.
            val subscribe = it.subscribe { value ->
                onMicIndexChanged(value.data?.inviteMicNum)
            }
            subscribe.addTo(disposables)
        }

        roomService?.micInfoCallback?.also {
            // Seat info changes and reconnects carry no data; they only request a reconcile pass.
            val subscribe = it.subscribe { _ ->
                streamChangeSubject.onNext(Unit)
            }
            subscribe.addTo(disposables)
        }

        roomService?.roomReconnectCallback?.also {
            val subscribe = it.subscribe { _ ->
                streamChangeSubject.onNext(Unit)
            }
            subscribe.addTo(disposables)
        }

        // The stream push ("mic_flush") also takes this user on or off the mic by their seat.
        roomService?.barrageTextV2Callback?.also {
            val subscribe = it.subscribe(RoomMessageConsumer(this, 3))
            subscribe.addTo(disposables)
        }
    }

    fun downMic() {
        val roomId = roomInfo?.roomId
        // roomId is sent even when null; on success the local state is reset through leaveMic.
        NetworkManager.getApiService().downMic(roomId).request({
            ToastUtils.showToast(R.string.text_successful_operation)
            leaveMic()
        }, showLoading = true).addTo(disposables)
    }

    fun updateMicState(banned: Boolean) {
        // Audio is on when the seat is free or banned is true; with micSeatFree false and banned
        // false, open is false. banned is stored only when the seat is not free, while locked
        // always takes open; without voiceRoomConfig only banned decides.
        var open = banned

        val rayPermission = voiceRoomConfig
        if (rayPermission != null) {
            open = rayPermission.micSeatFree or banned
        }

        rtcImpl?.setAudioEnabled(open)

        if (rayPermission != null) {
            if (!rayPermission.micSeatFree) {
                rayPermission.banned = banned
            }
            rayPermission.locked = open
        }
        roomModel?.postVoiceRoomConfig()
    }

    fun lockMicSeat(index: Int) {
        // Does nothing without roomId; the result is not handled beyond the loading indicator.
        val roomId = roomInfo?.roomId ?: return
        NetworkManager.getApiService().lockMic(roomId, index.toString()).request(showLoading = true).addTo(disposables)
    }

    fun upMic(index: Int) {
        val roomId = roomInfo?.roomId ?: return
        // Unlike lockMic, the index comes before roomId; a response with token segments updates
        // both roomInfo and the live engine.
        val subscribe = NetworkManager.getApiService().upMic(index.toString(), roomId).request({
            it.data?.also {
                it.rtcTokenSegList?.also { segList ->
                    val rtcToken = segList.joinToString("")
                    roomInfo?.rtcToken = rtcToken
                    rtcImpl?.updateToken(rtcToken)
                }
            }
        }, showLoading = true)
        subscribe.addTo(disposables)
    }

    /**
     * Empty; setup is in init and initRtc.
     */
    override fun initData() {
    }

    override fun release() {
        rtcImpl?.also {
            // Clearing the listener stops it from feeding volumeCallback and streamChangeSubject.
            if (!it.disposables.isDisposed) {
                it.disposables.dispose()
            }
            it.listener = null
            it.leaveRoom()
        }
        rtcImpl = null
    }

    /**
     * 上下麦
     */
    fun onMicIndexChanged(index: Int?) {
        // Only two transitions act: off to on with an index of 0 or more, and on to off with a
        // negative or null index; a null voiceRoomConfig matches neither.
        val s = index ?: -1
        if (voiceRoomConfig?.onMic == false && s >= 0) {
            voiceRoomConfig?.onMic = true
            roomService?.booleanCallback?.post(true)
            rtcImpl?.startPublish()

            // A seat missing from micInfoList, or with null isOpen, counts as open; for a seat
            // with isOpen false, micSeatFree becomes true and updateMicState enables audio.
            val hasMic = (roomInfo?.micInfoList?.getOrNull(s)?.isOpen ?: true)
            voiceRoomConfig?.micSeatFree = !hasMic
            updateMicState(voiceRoomConfig?.banned == true)
        } else if (voiceRoomConfig?.onMic == true && s < 0) {
            leaveMic()
        }
    }

    fun leaveMic() {
        voiceRoomConfig?.onMic = false
        roomService?.booleanCallback?.post(false)
        // Keeps the rtcImpl reference, unlike release, so a later onMicIndexChanged can call
        // startPublish on it again.
        rtcImpl?.release()
        roomModel?.postVoiceRoomConfig()
    }

    /**
     * Empty; the RTC session is torn down in release.
     */
    override fun onDestroy() {
    }
}
