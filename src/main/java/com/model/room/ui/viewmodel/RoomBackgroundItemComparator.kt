/*
 * Orders room background items by startTime with the newest first, for sorting.
 */
package com.model.room.ui.viewmodel

import com.base.network.bean.RoomBackgroundItemBean
import java.util.Comparator

class RoomBackgroundItemComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        // A null or non-numeric startTime becomes Long.MIN_VALUE and sorts last. For example,
        // "200", null and "100" sort as 200, 100, null.
        val bStartTime = (b as RoomBackgroundItemBean).startTime ?.toLongOrNull() ?: Long.MIN_VALUE
        val aStartTime = (a as RoomBackgroundItemBean).startTime ?.toLongOrNull() ?: Long.MIN_VALUE
        return compareValues(bStartTime, aStartTime)
    }
}
