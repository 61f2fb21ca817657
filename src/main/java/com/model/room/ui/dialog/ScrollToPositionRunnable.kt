package com.model.room.ui.dialog

import beans.RocketInfo
import databinding.RoomRocketBinding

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
