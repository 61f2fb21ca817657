/*
 * Consumers that keep RoomUpdateViewModel's roomInfo in step with room messages and post each
 * change to its callbacks. RoomUpdateObserver copies the incoming room fields first, and later
 * checks read the updated roomInfo. It then clears PK info outside Sud seats and sends a pk_state
 * event when a PK finishes. Last, it resets voice flags outside PK seats. The reconnect observer
 * rebuilds an update payload from the stored roomInfo and posts it again, so listeners refresh
 * without a new server message.
 */
package com.model.room.services

import com.base.network.bean.PkStatus
import com.base.network.bean.RoomPkInfoBean
import com.model.room.bean.SeatsType
import com.model.room.bean.msgattachments.ChangeRoomUserIdentityAttachment
import com.model.room.bean.msgattachments.RoomRankingChangeAttachment
import com.model.room.bean.msgattachments.RoomReconnectAttachment
import com.model.room.bean.msgattachments.UpdateRoomAttachment
import app.room.data.PkEventWrapper
import io.reactivex.functions.Consumer

/**
 * 房间更新订阅者
 */
class RoomUpdateObserver(private val model: RoomUpdateViewModel) : Consumer<Any?> {
    override fun accept(any: Any?) {
        val msg = any as UpdateRoomAttachment?
        msg?.data?.roomInfo?.let { info ->
            model.roomInfo?.apply {
                this.cover = info.cover
                this.bgUrl = info.imageUrl
                this.micType = info.micType
                this.passwordStatus = info.passwordStatus
                this.carResourceType = info.carResourceType
                this.carCustomized = info.carCustomized
                this.timestamp = info.pkStateTimestamp
            }
            // Posted only when the message carries room info. It is posted even if model.roomInfo
            // is null and nothing was copied.
            model.updateRoomCallback.post(info)
        }
        // 非Sud麦位模式下，pk信息置空
        if (!SeatsType.isSudSeat(msg?.data?.roomInfo?.micType.orEmpty())) {
            // Runs even for a null message or a message with no room info, because the mic type
            // then falls back to an empty string.
            model.roomInfo?.roomPkInfo = null
        }
        // 房间pk状态变更
        val roomStatus = msg?.data?.roomInfo?.pkState
        // The comparison sees PK info that may have just been cleared. On a non-Sud seat an
        // incoming FINISH meets a null state, so it counts as a change.
        if (roomStatus != model.roomInfo?.roomPkInfo?.pkState) {
            if (roomStatus == PkStatus.STATUS_FINISH) {
                // Keeps only the state, so on a Sud seat a repeated FINISH matches and is not
                // dispatched a second time.
                model.roomInfo?.roomPkInfo = RoomPkInfoBean(null, null, null, roomStatus, null, null, null, null)
                // A missing timestamp is sent as 0.
                val pkTime = msg?.data?.roomInfo?.pkStateTimestamp ?: 0L
                model.roomService?.dispatch(
                    PkEventWrapper().apply {
                        data = PkEventWrapper.Data(roomStatus, pkTime, null, null)
                        setVoiceRoomModule()
                        msgType = "pk_state"
                    }
                )
            }
        }
        // 非pk麦位时重置用户状态并刷新语音房配置
        if (!SeatsType.isPkSeat(model.roomInfo?.micType.orEmpty())) {
            model.voiceRoomConfig?.apply {
                speakAllowed = false
                banned = false
                silenced = false
            }
            // Posted after the flags are reset, so listeners see the cleared values. It is called
            // even when voiceRoomConfig is null.
            model.roomModel?.postVoiceRoomConfig()
        }
    }

}


/**
 * 房间身份变更
 */
class RoomIdentityChangeObserver(private val model: RoomUpdateViewModel) : Consumer<Any?> {
    override fun accept(any: Any?) {
        val msg = any as ChangeRoomUserIdentityAttachment?
        msg?.data?.let {
            // Stored before posting, so listeners reading roomInfo see the new identity.
            model.roomInfo?.identity = it.identity
            model.identityChangeCallback.post(it)
        }
    }
}

/**
 * 房间断连重连通知
 *
 */
class RoomReconnectObserver(private val model: RoomUpdateViewModel) : Consumer<Any?> {
    override fun accept(any: Any?) {
        any as RoomReconnectAttachment?

        model.roomInfo.let {
            val data = UpdateRoomAttachment.VoiceRoomInfoMsg.RoomInfo(
                cover = it?.cover,
                name = it?.roomName,
                micType = it?.micType,
                pkStateTimestamp = it?.timestamp,
                imageUrl = it?.bgUrl,
                carResourceType = it?.carResourceType,
                carCustomized = it?.carCustomized,
                passwordStatus = it?.passwordStatus,
                pkState = it?.roomPkInfo?.pkState,
                micMode = it?.micMode,
                announcement = it?.roomAnnouncement,
                bgType = it?.bgType,
            )
            model.updateRoomCallback.post(data)
            model.roomInfo?.let { model.roomInfoCallback.post(it) }
        }

    }

}

/**
 * 房间排名变更
 */
class RoomRankingObserver(private val model: RoomUpdateViewModel) : Consumer<Any?> {
    override fun accept(any: Any?) {
        // A non-null cast; when the message has no data, nothing is posted.
        val msg = any as RoomRankingChangeAttachment
        msg.data?.let {
            model.roomRankingChangeCallback.post(it)
        }
    }

}
