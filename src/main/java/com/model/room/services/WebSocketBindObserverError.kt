/*
 * Marks the socket closed and runs its close handling when binding fails.
 */
package com.model.room.services

class WebSocketBindObserverError(private val model: WebSocketModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        model.connectStatus = WebSocketModel.WsConnectStatus.OnClose
        model.handleClose()
    }
}
