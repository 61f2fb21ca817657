/*
 * Runs on each timer tick. It reconnects an unclosed socket in a reconnectable state at most once
 * per random wait. While the socket is open, it sends a heartbeat on ticks that are multiples of
 * the interval.
 */
package com.model.room.services

import com.base.common.utils.log.AppLog

class WebSocketStartTimerAction(private val model: WebSocketModel) : (Long) -> Unit {
    override fun invoke(t: Long) {
        if (!model.isClosed && model.reconnectableStatuses.contains(model.connectStatus)) {
            val current = System.currentTimeMillis()
            // The wait is drawn from 1000 to 3000 ms. For example, a draw of 2000 ms with only
            // 1500 ms since the last attempt skips the reconnect.
            val delay = model.random.nextInt(2001) + 1000L
            if (current - model.lastReconnectTime < delay) {
                AppLog.logWarn(model.logTag, "间隔时间不够，跳过重连,间隔${delay}ms\"")
            } else {
                model.lastReconnectTime = current
                AppLog.logDebug(model.logTag, "准备重连，间隔${delay}ms")
                model.reconnect()
            }
        }
        if (t % model.heartbeatInterval == 0L && model.connectStatus == WebSocketModel.WsConnectStatus.OnOpen) {
            model.webSocket?.send(model.heartbeatMessage)
        }
    }
}
