package com.model.room.services

import com.base.network.http.addTo
import com.model.room.bean.RoomUserHeartbeatStatus
import io.reactivex.Observable
import okhttp3.WebSocket
import roombase.BaseRoomService
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * The room link: while the room runs, a one-second tick re-binds the room whenever the link is
 * closed (RoomStatusConsumer fetches the room again and dispatches its mic info and a reconnect
 * notice) and sends the heartbeat while a socket is open. The code names no socket address, so
 * the link is bound over the HTTP API and [webSocket] stays unset.
 */
class WebSocketModel : BaseRoomService() {

    enum class WsConnectStatus { OnOpen, OnClose }

    val logTag = "WebSocketModel"
    var connectStatus = WsConnectStatus.OnClose
    val reconnectableStatuses = setOf(WsConnectStatus.OnClose)
    var isClosed = false
    val random = Random()
    var lastReconnectTime = 0L
    val heartbeatInterval = 10L
    val heartbeatMessage = "ping"
    var webSocket: WebSocket? = null

    // The first bind of this room is Online, every later one ReConnectOnline.
    private var bound = false

    override fun initData() {}

    override fun bindCallbacks() {
        roomService?.roomUserHeartbeatCallback?.subscribe(RoomStatusConsumer(this, 0))?.addTo(disposables)
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribe(WebSocketStartTimerAction(this)::invoke)
            .addTo(disposables)
    }

    fun reconnect() {
        connectStatus = WsConnectStatus.OnOpen
        val status = if (bound) RoomUserHeartbeatStatus.ReConnectOnline else RoomUserHeartbeatStatus.Online
        bound = true
        roomService?.roomUserHeartbeatCallback?.post(status)
    }

    fun handleClose() {
        webSocket?.close(1000, null)
        webSocket = null
    }

    override fun onDestroy() {
        isClosed = true
        handleClose()
    }
}
