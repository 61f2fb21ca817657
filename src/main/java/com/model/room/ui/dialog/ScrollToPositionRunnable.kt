package com.model.room.ui.dialog

import beans.RocketInfo
import app.ui.binding.ProfileCardBinding as RoomRocketBinding
class ScrollToPositionRunnable(
    val dialog: RoomRocketActDialog,
    val bean: RocketInfo.ActivityGear
): Runnable {
    /**
     * Scrolls the grid to the gear's position.
     */
    override fun run() {
        (dialog.binding as RoomRocketBinding).gridList.scrollToPosition(bean.position)
    }

}
