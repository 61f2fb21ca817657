package chatcallback

/**
 * A page that hosts the expanded room chat in a container of its own; without one, the room's
 * chat fragment uses its default container.
 */
interface ChatContainerProvider {
    fun containerViewId(): Int
}
