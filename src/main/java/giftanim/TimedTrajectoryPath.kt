package giftanim

import android.os.SystemClock

/**
 * A straight path run over [durationMs]; the clock starts at the first computation, and location,
 * scale and alpha follow the elapsed share of the duration.
 */
class TimedTrajectoryPath(private val durationMs: Int) {
    private var startTime = -1L

    private fun progress(): Float {
        val now = SystemClock.uptimeMillis()
        if (startTime < 0) startTime = now
        if (durationMs <= 0) return 1f
        return ((now - startTime).toFloat() / durationMs).coerceIn(0f, 1f)
    }

    fun isFinished(): Boolean = startTime >= 0 && SystemClock.uptimeMillis() - startTime >= durationMs

    fun computeLocation(startX: Int, startY: Int, targetX: Int, targetY: Int, out: IntArray) {
        val p = progress()
        out[0] = (startX + (targetX - startX) * p).toInt()
        out[1] = (startY + (targetY - startY) * p).toInt()
    }

    fun computeScale(startScale: Float, targetScale: Float): Float =
        startScale + (targetScale - startScale) * progress()

    fun computeAlpha(startAlpha: Float, targetAlpha: Float): Float =
        startAlpha + (targetAlpha - startAlpha) * progress()
}
