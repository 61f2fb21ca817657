package backend

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (the back end answers on its own threads), failing after five seconds. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    assertTrue(done())
}
