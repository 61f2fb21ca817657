/*
 * Integer codes for the kinds of entries in a room recommendation list.
 */
package com.model.room.bean

import androidx.annotation.Keep

/**
 * 房间推荐列表
 */
@Keep
enum class HomeRoomRecommendListType(val code: Int) {

    ROOM(520),

    ROOM_TOP1(521),

    ROOM_TOP2(522),

    ROOM_TOP3(523),

    AGENT(524),
    ;

}
