/*
 * Immutable holder of x, y, w and h integers with value equality.
 */
package com.tencent.qgame.animplayer

data class PointRect(
    val x: Int,
    val y: Int,
    val w: Int,
    val h: Int
)
