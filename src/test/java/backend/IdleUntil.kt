package backend

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, its clock moving [step] a turn, until [done] holds (the back end answers on its own threads),
 * failing after [seconds].
 */
fun idleUntil(step: Duration = Duration.ZERO, seconds: Long = 15, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    var held = done()
    while (!held && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(5)
        held = done()
    }
    assertTrue(held)
}
