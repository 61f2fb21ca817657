package listener

/**
 * The expanded room chat: asked to fold away, it runs onEnd once it is gone.
 */
interface ChatExpandListener {
    fun hideTwentyChatMsg(onEnd: () -> Unit)
}
