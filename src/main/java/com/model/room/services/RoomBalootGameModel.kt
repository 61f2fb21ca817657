/*
 * Mirrors a room's baloot game state into four replayable flows, fed by room service push events
 * and by a game detail request. onInit subscribes to the events and ties each subscription to
 * disposables. A single push updates one flow, while reconnects and room updates call
 * refreshBalootGameDetail to update all four from one response. Play state changes pass through
 * setPlaying, which writes and posts the shared voice room config.
 */
package com.model.room.services

import com.base.network.bean.RoomBalootGameInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.model.room.bean.msgattachments.BalootGameCostChangeAttachment
import com.model.room.bean.msgattachments.GamePlayStatusChangeAttachment
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import roombase.BaseRoomService as RoomSubModel

class RoomBalootGameModel : RoomSubModel() {
    var roomId: String? = null

    /**
     * With replay 1 and DROP_OLDEST, each flow keeps only its latest value for new collectors and
     * emit never suspends, so a newer value replaces an unread older one.
     */
    val playStatusFlow = MutableSharedFlow<GamePlayStatusChangeAttachment.Data>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val readyStatusFlow = MutableSharedFlow<Set<String>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val balootGameCostFlow = MutableSharedFlow<BalootGameCostChangeAttachment.Data>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val detailFlow = MutableSharedFlow<RoomBalootGameInfoBean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun onInit() {
        roomId =
            roomModel?.roomInfo?.roomId

        roomService?.gameReadyStatusChangeCallback?.subscribe {
            mScope.launch {
                // Events without data are dropped, leaving the flow's last value in place.
                val readyStatus = it.data ?: return@launch
                readyStatusFlow.emit(readyStatus.readyUserIds())
            }
        }?.addTo(disposables)
        roomService?.gamePlayStatusChangeCallback?.subscribe {
            mScope.launch {
                val payload = it.data ?: return@launch
                // The shared config is updated before collectors receive the new status.
                setPlaying(payload.isOpen())

                playStatusFlow.emit(payload)
            }
        }?.addTo(disposables)
        roomService?.roomReconnectCallback?.subscribe {
            // The id is read from the room info when the event arrives, not from the cached roomId
            // field, and no request is made while it is null.
            refreshBalootGameDetail(roomModel?.roomInfo?.roomId ?: return@subscribe)
        }?.addTo(disposables)
        roomService?.balootGameCostChangeCallback?.subscribe {
            mScope.launch {
                val costInfo = it.data ?: return@launch

                balootGameCostFlow.emit(costInfo)
            }
        }?.addTo(disposables)
        roomService?.updateRoomCallback?.subscribe {
            refreshBalootGameDetail(roomModel?.roomInfo?.roomId ?: return@subscribe)
        }?.addTo(disposables)
    }

    override fun initData() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    // Refresh the game detail
    fun refreshBalootGameDetail(roomId: String) {
        // Only a response with non-null data updates the flows. The emits run in order on mScope.
        NetworkManager.instance()
            .getRoomGameDetail(roomId).request({
                val balootBean = it?.data ?: return@request
                mScope.launch {
                    setPlaying(balootBean.isOpen())
                    detailFlow.emit(balootBean)
                    // The push event payloads are rebuilt from the bean, so play status and cost
                    // collectors get the same types whether a value came from a push or a refresh.
                    playStatusFlow.emit(
                        GamePlayStatusChangeAttachment.Data(
                            balootBean.gameCode,
                            balootBean.gameRoomStatus
                        )
                    )
                    readyStatusFlow.emit(balootBean.getReadyUserIdSet())
                    balootGameCostFlow.emit(
                        BalootGameCostChangeAttachment.Data(
                            balootBean.gameCost,
                            balootBean.gameCostGear
                        )
                    )
                }
            }).addTo(disposables)
    }

    fun setPlaying(playing: Boolean) {
        val userBean = voiceRoomConfig
        // Unchanged state is skipped: if playing is already true, setPlaying(true) returns without
        // posting.
        if (userBean != null && playing == userBean.playing) return
        userBean?.playing = playing
        // The room config is refreshed even when there is no user state
        roomModel?.postVoiceRoomConfig()
    }
}
