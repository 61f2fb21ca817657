/*
 * Reacts to room events by kind. Kind 0 takes a heartbeat status and, when the status is online or
 * reconnected online, re-enters the room by its encrypted id, sending the result to the WebSocket
 * bind success or error handler. Any other kind works out whether the user sits on an unlocked mic
 * and refreshes the mic timer. The target must be the model type that matches the kind, or the
 * cast throws.
 */
package com.model.room.services

import android.util.Log
import io.reactivex.functions.Consumer
import com.base.common.utils.MicTimerHelper
import com.base.common.utils.encryptParams
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.model.room.bean.RoomUserHeartbeatStatus
import roombase.BaseRoomService as RoomBaseModel

class RoomStatusConsumer(private val target: RoomBaseModel, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when(kind) {
            0 -> {
                val status = t as RoomUserHeartbeatStatus
                val model = target as WebSocketModel
                if (status == RoomUserHeartbeatStatus.ReConnectOnline || status == RoomUserHeartbeatStatus.Online) {
                    model.roomInfo?.roomId?.let {
                        // The request is added to the model's disposables, so it ends with the
                        // model.
                        NetworkManager.apiService.reconnectEnterRoom(encryptParams(it), "roomIdEncrypt").request(
                            WebSocketBindObserverSuccess(model),
                            WebSocketBindObserverError(model),
                        ).addTo(model.disposables)
                    }
                }
            }

            else -> {
                t as Boolean
                val model = target as RoomActivityTimer
                val isOn = model.voiceRoomConfig.let {
                    // Active only with a status that is on mic and whose locked equals false.
                    it != null && it.onMic && it.locked == false
                }
                Log.e("用户是否活跃", "onMic")
                MicTimerHelper.isOnMic = isOn
                MicTimerHelper.refresh()
            }
        }
    }
}
