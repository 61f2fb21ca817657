package cache

import android.view.View

/** Views kept for reuse while the room screen lives; the room screen clears it when the room is left. */
object ViewCache {
    val cache = HashMap<String, View>()
}
