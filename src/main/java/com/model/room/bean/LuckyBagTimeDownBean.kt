/*
 * Immutable lucky bag countdown holding the bag count, the remaining time and the bag id.
 */
package com.model.room.bean

data class LuckyBagTimeDownBean(
    val luckyBagCount: Int,
    val timeDown: Long,
    val luckyBagId: String,
)
