/*
 * Turns room messages into updates on RoomBaiShunGameModel. Room updates and reconnects decide
 * BaiShun mode from the mic type stored in the model's roomInfo. They refresh the game detail when
 * needed and pass the result to setGameEnabled. Status changes are handed to the model inside its
 * own coroutine scope.
 */
package com.model.room.services

import com.model.room.bean.SeatsType
import com.model.room.bean.msgattachments.GamePlayStatusChangeAttachment
import com.model.room.bean.msgattachments.RoomReconnectAttachment
import com.model.room.bean.msgattachments.UpdateRoomAttachment

import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

class RoomBaiShunGameObserver(private val model: RoomBaiShunGameModel) : Consumer<Any?> {
    override fun accept(any: Any?) {
        // A non-null cast, so a null message or one of another type throws here.
        val msg = any as UpdateRoomAttachment
        val micType = msg.data?.roomInfo?.micType
        // When the stored room has no id, the whole block is skipped, including setGameEnabled.
        model.roomInfo?.roomId?.apply {
            val roomId = this
            val isBaiShunMode = SeatsType.isBaishunSeat(model.roomInfo?.micType.orEmpty())
            if (isBaiShunMode) {
                // 麦位类型变化时刷新游戏详情
                if (micType != model.seatTypeKey) {
                    // Stored before refreshing, so repeated updates with the same mic type refresh
                    // only once: key null, incoming "a" refreshes; a later "a" does not.
                    model.seatTypeKey = micType
                    model.refreshBaiShunGameDetail(roomId)
                }
            }
            model.setGameEnabled(isBaiShunMode)
        }
    }
}

/**
 * 游戏状态变更
 */
class GamePlayStatusChangeObserver(private val model: RoomBaiShunGameModel) : Consumer<Any?> {
    override fun accept(any: Any?) {
        val msg = any as GamePlayStatusChangeAttachment?
        model.mScope.launch {
            // A null message still launches the coroutine but pushes nothing.
            msg?.let { model.pushGamePlayStatus(it) }
        }
    }
}


/**
 * 房间断连重连通知
 *
 */
class BaiShunGameReconnectObserver(private val model: RoomBaiShunGameModel) : Consumer<Any?> {
    override fun accept(any: Any?) {
        any as RoomReconnectAttachment?

        val isBaiShunMode = SeatsType.isBaishunSeat(model.roomInfo?.micType.orEmpty())

        if (isBaiShunMode) {
            model.roomInfo?.roomId?.apply {
                model.refreshBaiShunGameDetail(this)
            }
        }
        // Runs even when there is no room id to refresh.
        model.setGameEnabled(isBaiShunMode)

    }
}
