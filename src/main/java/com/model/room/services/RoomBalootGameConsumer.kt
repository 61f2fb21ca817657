/*
 * Routes Baloot room events to RoomBalootGameModel, with one consumer instance per event source.
 * The branch index, fixed at construction, chooses how the incoming value is cast and handled.
 * Branches 0 to 2 pass the attachment to a model handler inside a coroutine launched on the
 * model's scope, so accept does not wait for the handler. Branch 3 and every other index refetch
 * the game detail by room id, and only under set conditions.
 */
package com.model.room.services

import callback.ValueConsumer
import com.model.room.bean.msgattachments.BalootGameCostChangeAttachment
import com.model.room.bean.msgattachments.GamePlayStatusChangeAttachment
import com.model.room.bean.msgattachments.GameReadyStatusChangeAttachment
import com.model.room.bean.msgattachments.RoomReconnectAttachment
import com.model.room.bean.msgattachments.UpdateRoomAttachment
import kotlinx.coroutines.launch

class RoomBalootGameConsumer(
    private val gameModel: RoomBalootGameModel,
    private val branch: Int,
) : ValueConsumer<Any> {

    override fun accept(value: Any) {
        when (branch) {
            0 -> {
                // The cast throws ClassCastException if the value is not the type this branch
                // expects, so each branch must be subscribed to the matching source.
                val attachment = value as GameReadyStatusChangeAttachment
                gameModel.scope.launch {
                    gameModel.handleReadyStatus(attachment)
                }
            }
            1 -> {
                val attachment = value as GamePlayStatusChangeAttachment
                gameModel.scope.launch {
                    gameModel.handlePlayStatus(attachment)
                }
            }
            2 -> {
                val attachment = value as BalootGameCostChangeAttachment
                gameModel.scope.launch {
                    gameModel.handleCostChange(attachment)
                }
            }
            3 -> {
                value as RoomReconnectAttachment
                // After a reconnect, which carries the refetched room info, only a BALOOT room
                // refetches its game detail; any other game type just marks play as stopped.
                if ("BALOOT" == gameModel.roomInfo?.gameType) {
                    gameModel.roomInfo?.roomId?.let { roomId ->
                        gameModel.refreshBalootGameDetail(roomId)
                    }
                } else {
                    gameModel.isPlaying = false
                }
            }
            else -> {
                val attachment = value as UpdateRoomAttachment
                val micMode = attachment.data?.detail?.micMode
                gameModel.roomModel?.currentRoomId()?.let { roomId ->
                    if ("BALOOT" == micMode && gameModel.lastGameType != micMode) {
                        gameModel.lastGameType = micMode
                        gameModel.refreshBalootGameDetail(roomId)
                    }
                }
            }
        }
    }
}
