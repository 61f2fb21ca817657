/*
 * Applies room messages to a RoomRtcModel according to the kind fixed at construction. Kind 0 sets
 * an invited mic index, and kind 1 syncs the current user's mic lock. Kind 2 rebuilds the RTC
 * token and mic index after a reconnect. Any other kind recomputes the mic index from a stream
 * message. The reconnect path and the fallback path both end by emitting on streamChangeSubject
 * after the mic index update.
 */
package com.model.room.services

import com.model.room.bean.msgattachments.AgreeApplyUpMicAttachment
import com.model.room.bean.msgattachments.MicInfoAttachment
import com.model.room.bean.msgattachments.RoomReconnectAttachment
import app.room.data.RoomStreamMessage
import io.reactivex.functions.Consumer

class RoomMessageConsumer(val model: RoomRtcModel, val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                // A null message or a missing inviteMicNum leaves the mic index unchanged.
                val attachment = t as AgreeApplyUpMicAttachment?
                attachment?.data?.inviteMicNum?.let(model::onMicIndexChanged)
            }
            1 -> {
                val attachment = t as MicInfoAttachment?
                val micState = model.voiceRoomConfig
                // Runs only while the user is on a mic, and a null config or a user absent from
                // micInfoList changes nothing.
                if (micState?.onMic == true) {
                    val micInfo = attachment?.data?.micInfoList
                        ?.firstOrNull { it.user?.id == micState.userId }
                    if (micInfo != null) {
                        val hasLock = !micInfo.isLock
                        // updateMicState runs only on a change, so repeated identical mic info does
                        // nothing.
                        if (hasLock != micState.locked) {
                            micState.locked = hasLock
                            model.updateMicState(micState.banned)
                        }
                    }
                }
            }
            2 -> {
                // This cast is non-nullable, so a null value throws here.
                val attachment = t as RoomReconnectAttachment
                val data = attachment.data
                val tokenSegments = data?.rtcTokenSegList
                if (tokenSegments != null) {
                    // The segments are joined with no separator, so ["ab", "cd"] gives "abcd", and
                    // that one string goes to both roomInfo and rtcImpl.
                    val joinedToken = tokenSegments.joinToString("")
                    model.roomInfo?.rtcToken = joinedToken
                    model.rtcImpl?.updateToken(joinedToken)
                    model.voiceRoomConfig?.userId?.let { userId ->
                        // Mic index of the current user, -1 when the user holds no mic
                        val micIndex = attachment.data?.micInfoList
                            ?.indexOfFirst { it?.user?.id == userId }
                        model.onMicIndexChanged(micIndex)
                    }
                    model.streamChangeSubject.onNext(Unit)
                }
            }
            else -> {
                // Reached for every kind except 0, 1 and 2, including negative kinds, and
                // message!! throws on null only when a userId is set.
                val message = t as RoomStreamMessage?
                model.voiceRoomConfig?.userId?.let { userId ->
                    val micIndex = message!!.data?.micUserList
                        ?.indexOfFirst { it?.userId == userId }
                    model.onMicIndexChanged(micIndex)
                }
                // Emitted even when no userId is configured.
                model.streamChangeSubject.onNext(Unit)
            }
        }
    }
}
