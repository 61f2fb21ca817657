/*
 * Holds the current activity as a volatile field, plus a copy-on-write listener set that can be
 * iterated while it changes.
 */
package melrotro

import androidx.activity.ComponentActivity

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Context Available Store
 */
class ContextAvailableStore {
    @Volatile
    var activity: ComponentActivity? = null
    val listeners: MutableSet<ContextAvailableListener> = CopyOnWriteArraySet<ContextAvailableListener>()

}
