/*
 * Keeps a room's Baishun game state. It records the seat layout, switches the game flag in the
 * voice room config from that layout, and subscribes to reconnect, play status and room update
 * callbacks. Fetched game details go into two replayed flows, so collectors get the latest info
 * and status.
 */
package com.model.room.services

import com.base.network.bean.RoomBalootGameInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.model.room.bean.SeatsType
import com.model.room.bean.msgattachments.GamePlayStatusChangeAttachment
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import roombase.BaseRoomService as BaseRoomModel

class RoomBaiShunGameModel : BaseRoomModel() {

    var seatTypeKey: String? = null

    /**
     * Setting replay = 1 with DROP_OLDEST keeps only the latest value and means emit never
     * suspends.
     */
    val gameInfoFlow =
        MutableSharedFlow<RoomBalootGameInfoBean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val gamePlayStatusFlow = MutableSharedFlow<GamePlayStatusChangeAttachment.Data>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Returns early when the config already holds the wanted value, so no post is sent. If the
     * config is null, the post is still made.
     */
    fun setGameEnabled(enabled: Boolean) {
        val userPermission = voiceRoomConfig
        if (userPermission != null && enabled == userPermission.playing) {
            return
        }
        userPermission?.playing = enabled
        roomModel?.postVoiceRoomConfig()
    }

    override fun initData() {}

    override fun onInit() {
        seatTypeKey = roomModel?.roomInfo?.micType

        roomModel?.roomInfo?.micType?.let { setGameEnabled(SeatsType.isBaishunSeat(it)) }

        // 1: reconnect, 0: game play status change, 2: room update
        roomService?.roomReconnectCallback?.subscribe(BaiShunGameReconnectObserver(this))
            ?.addTo(disposables)
        roomService?.gamePlayStatusChangeCallback?.subscribe(GamePlayStatusChangeObserver(this))
            ?.addTo(disposables)
        roomService?.updateRoomCallback?.subscribe(RoomBaiShunGameObserver(this))?.addTo(disposables)
    }

    fun refreshBaiShunGameDetail(gId: String) {
        NetworkManager.getApiService().getRoomGameDetail(gId)
            .request({ success ->
                success?.data?.let { result ->
                    mScope.launch {

                        gameInfoFlow.emit(result)

                        // The status is built from the same response and emitted after the info,
                        // so both flows hold matching data.
                        gamePlayStatusFlow.emit(GamePlayStatusChangeAttachment.Data(result.gameCode, result.gameRoomStatus))
                    }
                }
            })
            .addTo(disposables)
    }

    override fun onResume() {}

    override fun onPause() {}
}
