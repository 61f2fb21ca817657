package com.model.room.widgets.floatview

/**
 * Events of the floating mini room view: tapped (reopen the room) or closed (leave it).
 */
interface FloatViewListener {
    fun onShow()

    fun onClose()
}
