/*
 * Callback that receives a ComponentActivity once one is available.
 */
package melrotro

import androidx.activity.ComponentActivity

fun interface ContextAvailableListener {
    fun onContextAvailable(context: ComponentActivity)
}
