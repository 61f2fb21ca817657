package chatcallback

/** A screen that offers its own container for the expanded room chat. */
interface ChatContainerProvider {
    fun containerViewId(): Int
}
