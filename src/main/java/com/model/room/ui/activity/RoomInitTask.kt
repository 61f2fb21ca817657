/*
 * Runnable that, when run, creates the room's SVGA helpers for the activity and stores one as the
 * shared instance.
 */
package com.model.room.ui.activity

import com.base.common.utils.RoomSvgaHelper
import com.model.room.utils.RoomBatterSvgaHelper

class RoomInitTask(
    private val activity: RoomActivity
) : Runnable {
    override fun run() {
        RoomSvgaHelper.instance = RoomSvgaHelper(activity)
        RoomBatterSvgaHelper(activity)
    }
}
