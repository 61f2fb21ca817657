/*
 * A time-based decelerating animation. The first call to any method starts the clock. Each later
 * call divides elapsed milliseconds by duration and passes the result through the deceleration
 * curve to blend position, scale or alpha from start to target.
 */
package anim

import android.view.animation.DecelerateInterpolator

import kotlin.math.min

class DurationDecelerateInterpolator(val duration: Int = 400) : DecelerateInterpolator(), AnimInterpolator {
    var startTime: Long = 0

    override fun computeLocation(fromX: Int, fromY: Int, toX: Int, toY: Int, outLocation: IntArray): IntArray {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }

        // Clamped to 1 so values stop at the target. For example, 600 ms elapsed with duration 400
        // gives rate 1 and percent 1.
        val rate = min(1.0F, (System.currentTimeMillis() - startTime).toFloat() / duration)
        val percent = getInterpolation(rate)
        // Writes into the caller's array and returns that same array.
        outLocation[0] = fromX + ((toX - fromX) * percent).toInt()
        outLocation[1] = fromY + ((toY - fromY) * percent).toInt()

        return outLocation
    }

    override fun computeScale(startScale: Float, targetScale: Float): Float {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        val rate = min(1.0F, (System.currentTimeMillis() - startTime).toFloat() / duration)
        val percent = getInterpolation(rate)
        return (targetScale - startScale) * percent + startScale
    }

    override fun computeAlpha(startScale: Float, targetScale: Float): Float {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        val rate = min(1.0F, (System.currentTimeMillis() - startTime).toFloat() / duration)
        val percent = getInterpolation(rate)
        return (targetScale - startScale) * percent + startScale
    }

    override fun done(): Boolean {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        // Strictly greater, so at exactly duration ms this is still false even though rate is
        // already 1.
        return System.currentTimeMillis() - startTime > duration
    }
}
