/*
 * Wraps a comparator for room background items and breaks its ties by numeric id.
 */
package com.model.room.ui.viewmodel

import com.base.network.bean.RoomBackgroundItemBean
import java.util.Comparator

class RoomBackgroundComparator constructor(val comparator: Comparator<in RoomBackgroundItemBean>) :
    Comparator<RoomBackgroundItemBean> {
    override fun compare(first: RoomBackgroundItemBean, second: RoomBackgroundItemBean): Int {
        val result: Int = comparator.compare(first, second)
        if (result != 0) {
            return result
        }
        // Ties are ordered by numeric id, highest first
        val secondId: Long = second.id?.toLongOrNull() ?: Long.MIN_VALUE
        val firstId: Long = first.id?.toLongOrNull() ?: Long.MIN_VALUE
        return compareValues(secondId, firstId)
    }
}
