/*
 * A Runnable that the texture view posts to its draw handler: type 1 clears the view's trajectory
 * map, and every other type draws one frame.
 */
package com.model.room.widgets.cp_trajectory_anim

class SoldaNixTask(
    val view: SoldaNixTextureView,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            SoldaNixTextureView.DEFAULT_TYPE -> {view.drawFrame()}
            1 -> {view.cpTrajectories.clear()}
            2 -> { view.drawFrame() }
            3 -> {view.drawFrame()}
            else -> {view.drawFrame()}
        }
    }
}

typealias SoldaNixAction = SoldaNixTask
