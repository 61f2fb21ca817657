/*
 * Records wall-clock, nanosecond and current-thread CPU start times once, at construction.
 */
package talterix

import android.os.SystemClock

class TimeAnchor {

    val absoluteTime = Time()
    val nanoTime = Time()
    val threadTime = Time()

    init {
        absoluteTime.startTime = System.currentTimeMillis()
        nanoTime.startTime = System.nanoTime()
        threadTime.startTime = SystemClock.currentThreadTimeMillis()
    }

    class Time {
        var startTime: Long = 0L

        override fun toString(): String {
            // No end time is recorded, so the cost is measured against 0.
            val costTime = 0L - startTime
            // 0 - startTime is negative for any positive start, for example 1000 gives -1000,
            // which prints as 0. Only a negative start, possible for nanoTime whose origin is
            // arbitrary, prints a nonzero cost.
            return "TimeAnchorBean(startTime=$startTime, endTime=0,costTime=${if (costTime >= 0L) costTime else 0L})"
        }

    }

    override fun toString(): String {
        return "TimeAnchor(absoluteTime=$absoluteTime, threadTime=$threadTime, nanoTime=$nanoTime)"
    }

}
