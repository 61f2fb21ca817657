/*
 * Keeps RoomSudGameModel's game state in step with room messages, with the branch chosen by op. Op
 * 0 runs PlayStatusChangeHandler in the model's scope. Op 1 and other ops check whether the room's
 * micType is a Sud seat type. They refresh game detail when needed, then set the playing flag from
 * that check.
 */
package com.model.room.services

import com.model.room.bean.SeatsType
import com.model.room.bean.msgattachments.GamePlayStatusChangeAttachment
import com.model.room.bean.msgattachments.RoomReconnectAttachment
import com.model.room.bean.msgattachments.UpdateRoomAttachment
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

/** [RoomSudGameModel] 的消息回调，按 op（0、1、其余）分发。 */
class RoomSudGameConsumer(
    val model: RoomSudGameModel,
    val op: Int
) : Consumer<Any?> {

    override fun accept(v: Any?) {
        when (op) {
            0 -> {
                val peVar = v as GamePlayStatusChangeAttachment
                model.mScope.launch { PlayStatusChangeHandler(peVar, model)() }
            }
            1 -> {
                val peVar = v as RoomReconnectAttachment
                val lfVar = model.roomInfo
                // A missing micType becomes an empty string before isSudSeat is checked.
                val details = lfVar?.micType ?: ""
                val isSudSeat = SeatsType.isSudSeat(details)
                if (isSudSeat) {
                    model.roomInfo?.roomId?.let { model.refreshSudGameDetail(it) }
                }
                // Called in both cases, so a non-Sud room resets the flag to false.
                model.setGamePlaying(isSudSeat)
            }
            else -> {
                val peVar = v as UpdateRoomAttachment
                val lfVar = peVar.data
                val status2 = lfVar?.roomInfo?.micMode
                val it = model.roomService
                if (null == it) {
                    return
                }
                // Without roomService or roomId this returns before setGamePlaying, so the flag
                // keeps its last value.
                val roomId: String = model.roomInfo?.roomId ?: return
                val lfVar1 = model.roomInfo
                val details = lfVar1?.micType ?: ""
                val isSudSeat = SeatsType.isSudSeat(details)

                // roomTag holds the last micMode seen. If tag "A" receives "A" again, there is no
                // refetch; "B" stores "B" and refreshes. A null micMode also counts as a change.
                if (isSudSeat && model.roomTag != status2) {
                    model.roomTag = status2
                    model.refreshSudGameDetail(roomId)
                }
                model.setGamePlaying(isSudSeat)
            }
        }
    }
}
