/*
 * Shows a floating room view while the room runs in the background. Attaching shows the view and
 * wires the listener, and stopping or destroying hides it. The view's callbacks either reopen or
 * leave the room.
 */
package com.model.room.services

import com.alibaba.android.arouter.launcher.ARouter
import com.model.room.widgets.floatview.FloatViewListener
import com.model.room.widgets.floatview.FloatViewManager
import roombase.BaseRoomService

class RoomMagnetService : BaseRoomService() {

    // Once attached, the floating view reopens the room in recovery mode.
    var isRecovery = false

    override fun initData() {
        FloatViewManager.instance!!.hide()
    }

    override fun onAttach() {
        // This is set before show() so that the listener's onShow already sees recovery mode.
        isRecovery = true
        try {
            FloatViewManager.instance?.let {
                it.listener = magnetViewListener
                it.show()
                val listener = magnetViewListener
                it.floatView?.setMagnetViewListener(listener)
            }
        } catch (e: Exception) {
            roomModel?.leaveRoom()
        }
    }

    override fun onStop() {
        FloatViewManager.instance?.hide()
    }

    override fun onDestroy() {
        FloatViewManager.instance!!.hide()
    }

    val magnetViewListener = object : FloatViewListener {
        override fun onShow() {
            // Before any attach, isRecovery is false, so a show at that point opens no activity.
            if (isRecovery) {
                ARouter.getInstance()
                    .build("/model_room/RoomActivity")
                    .withBoolean("isRecovery", true)
                    .navigation()
            }
        }

        override fun onClose() {
            roomModel?.leaveRoom()
        }
    }
}
