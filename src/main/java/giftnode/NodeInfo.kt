package giftnode

import giftanim.TimedTrajectoryPath

/**
 * One leg of a gift's flight: from (startX, startY) to (targetX, targetY) along [path], its size
 * factor going from startScale to targetScale and its alpha from startAlpha to targetAlpha.
 * [position] holds the point the path last computed.
 */
class NodeInfo(
    val startX: Int,
    val startY: Int,
    val targetX: Int,
    val targetY: Int,
    val path: TimedTrajectoryPath,
    val startScale: Float,
    val targetScale: Float,
    val startAlpha: Float = 1f,
    val targetAlpha: Float = 1f
) {
    val position = IntArray(2)
}
