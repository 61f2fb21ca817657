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
import roommodel.RoomSubModel

class RoomBalootGameModel : RoomSubModel() {
    var roomId: String? = null

    /**
     * Each flow replays its latest value to new collectors and drops the oldest on overflow, so
     * emit never suspends and a late screen still gets the current state.
     */
    val playStatusFlow = MutableSharedFlow<GamePlayStatusChangeAttachment.PlayStatus>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val readyStatusFlow = MutableSharedFlow<Set<String>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val balootGameCostFlow = MutableSharedFlow<BalootGameCostChangeAttachment.CostInfo>(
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

        roomService?.readyStatusCallback?.observe {
            viewModelScope.launch {
                // A null payload is ignored and the flow keeps its last value.
                val readyStatus = it.payload() ?: return@launch
                readyStatusFlow.emit(readyStatus.readyUserIds())
            }
        }?.addTo(disposables)
        roomService?.gamePlayStatusChangeCallback?.observe {
            viewModelScope.launch {
                val payload = it.payload() ?: return@launch
                // User state is updated before the emit, so collectors already see the new playing
                // flag.
                setPlaying(payload.isPlaying())

                playStatusFlow.emit(payload)
            }
        }?.addTo(disposables)
        roomService?.roomReconnectCallback?.observe {
            // After reconnect, pushed updates may have been missed, so the full detail is fetched
            // again. The room id is read fresh and nothing is fetched without one.
            refreshBalootGameDetail(roomModel?.roomInfo?.roomId ?: return@observe)
        }?.addTo(disposables)
        roomService?.balootGameCostChangeCallback?.observe {
            viewModelScope.launch {
                val costInfo = it.payload() ?: return@launch

                balootGameCostFlow.emit(costInfo)
            }
        }?.addTo(disposables)
        roomService?.updateRoomCallback?.observe {
            refreshBalootGameDetail(roomModel?.roomInfo?.roomId ?: return@observe)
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
        NetworkManager.instance()
            .getBalootGameInfo(roomId).request({
                val balootBean = it?.data() ?: return@request
                viewModelScope.launch {
                    // Here playing comes from isOpen, not from playStatus.
                    setPlaying(balootBean.isOpen)
                    detailFlow.emit(balootBean)
                    playStatusFlow.emit(
                        GamePlayStatusChangeAttachment.PlayStatus(
                            balootBean.playStatus,
                            balootBean.playStatusDetail
                        )
                    )
                    readyStatusFlow.emit(balootBean.readyUserIdSet)
                    balootGameCostFlow.emit(
                        BalootGameCostChangeAttachment.CostInfo(
                            balootBean.gameCost,
                            balootBean.gameCostGear
                        )
                    )
                }
            }).addTo(disposables)
    }

    fun setPlaying(playing: Boolean) {
        val userBean = roomUserState
        // Skipping an unchanged value avoids posting the room config again on every repeated
        // status.
        if (userBean != null && playing == userBean.playing) return
        userBean?.playing = playing
        // The room config is refreshed even when there is no user state
        roomModel?.postVoiceRoomConfig()
    }
}
