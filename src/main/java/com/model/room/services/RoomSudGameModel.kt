/*
 * Keeps a room's game state: whether a game is playing, which is mirrored into the room's voice
 * config, plus the latest game details and play status as shared flows. refreshRoomInfo sets the
 * playing flag from the mic type and subscribes consumers to the reconnect, play-status and
 * room-update callbacks. refreshSudGameDetail fetches the details and pushes them to both flows.
 */
package com.model.room.services

import com.base.network.bean.RoomBalootGameInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.model.room.bean.SeatsType
import com.model.room.bean.msgattachments.GamePlayStatusChangeAttachment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.base.network.http.addTo
import com.base.network.http.request
import roombase.BaseRoomService as RoomBaseModel

class RoomSudGameModel : RoomBaseModel() {

    override fun initData() {

    }

    /**
     * A replay of 1 gives a late collector the latest value, and 2 extra slots hold bursts before
     * emit suspends.
     */
    val gameInfoFlow = MutableSharedFlow<RoomBalootGameInfoBean>(1, 2)
    val statusFlow = MutableSharedFlow<GamePlayStatusChangeAttachment.Data>(1, 2)

    fun setGamePlaying(isPlaying: Boolean) {
        // Skips the write and the repost when the value is unchanged. A null config never matches,
        // so the repost still runs.
        if(voiceRoomConfig?.playing == isPlaying) return
        voiceRoomConfig?.playing = isPlaying
        roomModel?.postVoiceRoomConfig()
    }

    var roomTag: String? = null

    override fun refreshRoomInfo() {
        roomTag = roomModel?.roomInfo?.micType
        roomModel?.roomInfo?.micType?.let{
            setGamePlaying(SeatsType.isSudSeat(it))
        }
        roomService?.roomReconnectCallback?.let{
            it.subscribe(RoomSudGameConsumer(this, 1)).addTo(disposables)
        }
        roomService?.gamePlayStatusChangeCallback?.let{
            it.subscribe(RoomSudGameConsumer(this, 0)).addTo(disposables)
        }
        roomService?.updateRoomCallback?.let{
            it.subscribe(RoomSudGameConsumer(this, 2)).addTo(disposables)
        }
    }

    fun refreshSudGameDetail(roomId: String) {
        NetworkManager.apiService.getRoomGameDetail(roomId).request(
            {
                it?.data?.let {
                    mScope.launch {
                        setGamePlaying(it.isOpen())
                        gameInfoFlow.emit(it)
                        statusFlow.emit(GamePlayStatusChangeAttachment.Data(it.gameCode, it.gameRoomStatus))
                    }
                }
            }
        ).addTo(disposables)
    }

    override fun onDestroy() {
    }

    override fun onCleared() {
    }
}
