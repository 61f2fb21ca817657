/*
 * Runs one of four position tasks for the room animation views, chosen by index. Index 0 records
 * the mini player's screen y. Index 1 updates animView. Index 2 resets it. Any other index resets
 * it only while it still sits at 0,0.
 */
package com.model.room.ui.fragment

import com.base.common.base.app.BaseApplication
import constant.RoomConstant
import databinding.FragmentRoomAnimBinding

/**
 * 房间动画视图的位置任务
 */
class RoomAnimRunnable(val fragment: RoomAnimFragment, val index: Int) : Runnable {

    override fun run() {
        when (index) {
            0 -> {
                val miniVapLocation = IntArray(2)
                // 获取到的位置是view左上角在屏幕上的坐标
                (fragment.getBinding() as FragmentRoomAnimBinding).miniVapView.getLocationOnScreen(miniVapLocation)
                // 纵坐标再下移 33.5dp
                RoomConstant.MINI_VAP_LOCATIONS[1] = miniVapLocation[1] +
                    (33.5F * BaseApplication.getContext().resources.displayMetrics.density + 0.5F).toInt()
            }

            1 -> {
                (fragment.getBinding() as FragmentRoomAnimBinding).animView.updatePosition()
            }

            2 -> {
                (fragment.getBinding() as FragmentRoomAnimBinding).animView.resetPosition()
            }

            else -> {
                val anim = (fragment.getBinding() as FragmentRoomAnimBinding).animView
                // An x and y of both 0 is taken to mean the view has not been placed yet.
                if (anim.x == 0f && anim.y == 0f) {
                    (fragment.getBinding() as FragmentRoomAnimBinding).animView.resetPosition()
                }
            }
        }
    }
}
