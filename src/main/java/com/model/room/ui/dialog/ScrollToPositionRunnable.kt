package com.model.room.ui.dialog

import drarotia.RoomActivityDetailBean.ActivityGearDesc as ActivityGear
import app.ui.binding.ProfileCardBinding as RoomRocketBinding
class ScrollToPositionRunnable(
    val dialog: RoomRocketActDialog,
    val bean: ActivityGear
): Runnable {
    /**
     * Scrolls the grid to the gear's position.
     */
    override fun run() {
        dialog.binding.gridList.scrollToPosition(bean.position)
    }

}

/** The rocket dialog posts this runnable under this name. */
typealias LevelScrollRunnable = ScrollToPositionRunnable
