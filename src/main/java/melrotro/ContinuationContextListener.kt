/*
 * When an activity arrives, runs the block on it and resumes the suspended continuation with the
 * returned value or the thrown exception.
 */
package melrotro

import android.content.Context

import androidx.activity.ComponentActivity

import kotlinx.coroutines.CancellableContinuation

import functions.Invocable

class ContinuationContextListener(
    private val continuation: CancellableContinuation<Any?>,
    private val block: Invocable<Context, Any?>
) : ContextAvailableListener {
    override fun onContextAvailable(context: ComponentActivity) {
        continuation.resumeWith(runCatching { block.invoke(context) })
    }
}
