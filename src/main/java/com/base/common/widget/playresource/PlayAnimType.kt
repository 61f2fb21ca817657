package com.base.common.widget.playresource

/**
 * Each code is set explicitly and here matches declaration order, 0 to 5.
 */
enum class PlayAnimType(val code: Int) {
    /** 0.房间礼物 **/
    ROOM_GIFT(0),
    /** 1.CP求婚成功 **/
    CP_PROPOSE_SUCCESS(1),
    /** 2.房间车队 **/
    ROOM_CAR(2),
    /** 3.房间活动火箭 **/
    ROOM_ACT_ROCKET(3),
    /** 4.房间其它动效 **/
    OTHER(4),
    /** 5.CP上下车 **/
    CP_CAR(5),
}
