/*
 * Start and target position, scale and alpha for one animation. Alpha defaults to 1 at both ends.
 */
package animdata

import anim.AnimInterpolator

/**
 * 动画配置信息
 */
data class SendGiftAnimItem(
    val startX: Int, val startY: Int,
    val targetX: Int, val targetY: Int,
    val startScale: Float, val targetScale: Float,
    val interpolator: AnimInterpolator,
    val startAlpha: Float = 1.0F, val targetAlpha: Float = 1.0F,
) {
    /**
     * Two-element x,y buffer matching computeLocation's output array.
     */
    val location: IntArray = IntArray(2)
}
