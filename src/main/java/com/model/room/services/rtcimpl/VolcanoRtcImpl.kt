/*
 * Implements the RtcAbstract room operations on an RTCRoom and the engine held by
 * VolcanoEngineRoomUtils: audio publishing, capture muting, remote playback volume, stream
 * subscription and token refresh. Every call on rtcRoom is skipped while it is null, and leaveRoom
 * destroys the room and sets it back to null. roomEventHandler and entineCallBack take engine
 * events: a token nearing expiry starts a refresh request, publishing users are tracked in
 * remoteUsers, and audio reports become volume maps for listener. audioMuted is shared between
 * setAudioEnabled and the local volume report, which is dropped while the flag is true.
 */
package com.model.room.services.rtcimpl

import com.base.common.utils.log.AppLogger.logDebug
import com.base.common.utils.encryptParams
import com.base.network.bean.RoomInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.model.room.utils.volcano.VolcanoEngineRoomUtils
import com.ss.bytertc.engine.RTCRoom
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo
import com.ss.bytertc.engine.data.StreamIndex
import com.ss.bytertc.engine.handler.IRTCRoomEventHandler
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler
import com.ss.bytertc.engine.type.NetworkQualityStats
import com.ss.bytertc.engine.type.UserVisibilityChangeError

internal class VolcanoRtcImpl (roomInfoBean: RoomInfoBean) : RtcAbstract(roomInfoBean) {
    val logTag: String = "VolcanoRtcImpl"
    var rtcRoom: RTCRoom? = null

    /**
     * Holds the last value passed to setAudioEnabled; while true, local volume reports are not
     * forwarded.
     */
    private var audioMuted = false
    /**
     * Visibility is turned on first, then capture is started, then audio is published; nothing
     * happens without a room.
     */
    override fun startPublish() {
        rtcRoom?.let {
            it.setUserVisibility(true)
            VolcanoEngineRoomUtils.rtcEngine.startAudioCapture()
            it.publishStreamAudio(true)
        }
    }

    /**
     * Undoes startPublish in reverse order but stays in the room; capture is stopped only if a
     * room exists.
     */
    override fun release() {
        rtcRoom?.let {
            VolcanoEngineRoomUtils.rtcEngine.stopAudioCapture()
            it.publishStreamAudio(false)
            it.setUserVisibility(false)
        }
    }

    override fun setAudioEnabled(enable: Boolean) {
        // The flag is passed unchanged, so true mutes main-stream capture and also suppresses
        // local volume reports.
        audioMuted = enable
        VolcanoEngineRoomUtils.rtcEngine.muteAudioCapture(StreamIndex.STREAM_INDEX_MAIN, audioMuted)
    }

    override fun updateToken(newToken: String?) {
        rtcRoom?.updateToken(newToken)
    }

    /**
     * Collects the rtcUserId of each mic seat except the local one, with duplicates merged.
     * Example: seats a, a, a seat with no user, and local c give {a}. Never returns null.
     */
    override fun getRemoteUserIds(): Set<String>? {
        val localUid = mRoomInfoBean.rtcUserId
        val micInfoList: List<RoomInfoBean.MicInfo?>? = mRoomInfoBean.micInfoList
        return if (micInfoList != null) {
            val rtcUserList = micInfoList.mapNotNull { it?.user?.rtcUserId }
            val filter = rtcUserList.filter {
                it != localUid
            }
            filter.toSet()
        } else {
            emptySet()
        }
    }

    // Mutes or restores the playback volume of all remote users in the room
    override fun setVideoEnabled(enabled: Boolean) {
        // Volume runs from 0 to 100 here: true gives 0, false gives 100.
        val volume = if (enabled) {
            0
        } else {
            100
        }
        rtcRoom?.setRemoteRoomAudioPlaybackVolume(volume)
    }

    override fun joinChannel(streamId: String) {
        rtcRoom?.subscribeStreamAudio(streamId, false)
    }

    /**
     * Capture stops even when rtcRoom is already null. The room is left before it is destroyed,
     * and clearing the field turns later room calls into no-ops.
     */
    override fun leaveRoom() {
        VolcanoEngineRoomUtils.rtcEngine.stopAudioCapture()
        rtcRoom?.leaveRoom()
        rtcRoom?.destroy()
        rtcRoom = null
        VolcanoEngineRoomUtils.unRegisterEnginCallback(entineCallBack)
    }

    /**
     * Asks the server for a fresh token of this room; RefreshRtcTokenCallback hands it to the room.
     */
    private fun refreshRtcToken() {
        // A null roomId is encrypted as an empty string; the result goes to
        // RefreshRtcTokenCallback, and the subscription is added to disposables so it can be
        // disposed with them.
        NetworkManager.getApiService()
            .refreshRtcToken("TOKEN_WILL_EXPIRE", encryptParams(mRoomInfoBean.roomId.orEmpty()), "roomIdEncrypt")
            .request(RefreshRtcTokenCallback(this))
            .addTo(disposables)
    }

    override fun muteUser(streamId: String) {
        rtcRoom?.subscribeStreamAudio(streamId, true)
    }

    val roomEventHandler = object : IRTCRoomEventHandler() {

        override fun onNetworkQuality(localQuality: NetworkQualityStats?, remoteQualities: Array<NetworkQualityStats?>?) {
            // A null localQuality counts as 0, and any code outside 0 to 6 gets the fallback
            // label; the label is only logged.
            val networkQuality = when (localQuality?.txQuality ?: 0) {
                0 -> "未知"
                1 -> "极好"
                2 -> "好"
                3 -> "较差"
                4 -> "差"
                5 -> "级差"
                6 -> "断开"
                else -> "无"
            }
            logDebug(logTag, "onNetworkQuality   网络 = $networkQuality")
        }

        override fun onRoomStateChanged(roomId: String?, uid: String?, state: Int, extraInfo: String?) {
            logDebug(logTag, "onRoomStateChanged state = $state")
        }

        override fun onTokenWillExpire() {
            logDebug(logTag, "onRoomTokenWillExpire")
            refreshRtcToken()
        }

        override fun onUserPublishStreamAudio(streamId: String, uid: String, isPublish: Boolean) {
            logDebug(logTag, "onUserPublishStreamAudio: streamId = $streamId, uid = $uid, isPublish = $isPublish")
            if (isPublish) {
                // remoteUsers is updated before listener is notified, so the listener sees the new
                // set.
                remoteUsers.add(uid)
            } else {
                remoteUsers.remove(uid)
            }
            listener?.onRtcEvent()
        }

        override fun onUserVisibilityChanged(currentUserVisibility: Boolean, errorCode: UserVisibilityChangeError?) {
            super.onUserVisibilityChanged(currentUserVisibility, errorCode)
            logDebug(logTag, "onUserVisibilityChanged  $currentUserVisibility")
        }
    }

    val entineCallBack = object : IRTCVideoEventHandler() {
        // Maps an RTC user id to the user id used for volume reports
        private val userIdMap = HashMap<String, String>()

        override fun onLocalAudioPropertiesReport(infos: Array<LocalAudioPropertiesInfo>?) {
            // Only the first report entry is used; an empty array gives no callback.
            if (!audioMuted && infos != null) {
                val info = if (infos.isEmpty()) null else infos[0]
                val volume = info?.audioPropertiesInfo?.linearVolume
                val userId = mRoomInfoBean.rtcUserId
                if (userId != null && volume != null) {
                    listener?.onVolumeChanged(hashMapOf(userId to volume.toFloat()))
                }
            }
        }

        override fun onRemoteAudioPropertiesReport(volumes: Array<RemoteAudioPropertiesInfo>?, i: Int) {
            // The id map is rebuilt from micInfoList on each report, so seat changes take effect
            // at the next report; seats missing either id are skipped.
            userIdMap.clear()
            mRoomInfoBean.micInfoList?.forEach { micInfo ->
                val rtcId = micInfo?.user?.rtcUserId
                val netEaseId = micInfo?.user?.id
                if (rtcId != null && netEaseId != null) {
                    userIdMap[rtcId] = netEaseId
                }
            }

            val volumeMap = HashMap<String, Float>()
            // Example: entry userId "r1" with volume 50 and a seat mapping r1 to "u1" gives
            // {u1=50.0}. Users not on a seat are dropped, and the map is sent even when empty.
            volumes?.forEach { item ->
                val key = item?.streamKey?.userId
                val value = item?.audioPropertiesInfo?.linearVolume?.toFloat()
                if (!key.isNullOrEmpty() && value != null) {
                    val mapKey = userIdMap[key]

                    if (mapKey != null) {
                        volumeMap[mapKey] = value
                    }
                }
            }
            listener?.onVolumeChanged(volumeMap)
        }
    }
}
