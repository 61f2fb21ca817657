package com.model.room.ui.dialog.giftDialog

import com.model.room.services.RoomModel
import service.ServiceBinderCallback

class VoiceRoomModelObserver2(
    private val callback: ServiceBinderCallback
) : (RoomModel.Services?) -> Unit {
    /**
     * A null value drops the binder from the callback, and a non-null value hands the room
     * services to it.
     */
    override fun invoke(services: RoomModel.Services?) {
        if (services == null) {
            callback.clearBinder()
        } else {
            callback.setBinder(services)
        }
    }
}
