package com.model.room.ui.viewmodel

import com.base.network.utils.toast

/**
 * Ignores the error code and shows the message as a toast.
 */
private object PostFollowRoomErrorHandler : Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
        msg.toast()
    }
}
