/*
 * Runs as an RxJava Action that resets a room timer on the target service: the lucky bag countdown
 * when actionType is 0, and the PK remaining time otherwise.
 */
package com.model.room.services

import io.reactivex.functions.Action
import roombase.BaseRoomService

class RoomModelUpdateTask(val target: BaseRoomService, val actionType: Int) : Action {

    // 0：重置福袋计时；其他：重置 PK 剩余时间
    override fun run() {
        // target is cast according to actionType, so a mismatched pair throws ClassCastException
        // when run.
        when (actionType) {
            0 -> {
                val theme = target as RoomLuckyBagModel
                theme.countDownDisposable?.dispose()
                theme.countDownDisposable = null
                theme.startLuckyBagTimeDown()
            }

            else -> {
                val pkModel = target as RoomPkModel
                pkModel.roomInfo?.roomPkInfo?.remainingTimeMill = 0L
                pkModel.remainingTimeMill = 0L
                pkModel.timeCallback.post(0L)
                pkModel.startPkFinishStateCheck()
            }
        }
    }
}
