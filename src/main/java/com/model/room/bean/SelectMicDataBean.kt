package com.model.room.bean

import com.base.network.bean.RoomInfoBean

/**
 * micInfo may be null, so an entry can carry text alone.
 */
data class SelectMicDataBean(val showText: String, val micInfo: RoomInfoBean.MicInfo?) {
    /** The seat's label, as the seat picker shows it. */
    val micPosition get() = showText
}
