package listener

/**
 * A screen told that the room's chat is about to open expanded; implementers that need nothing
 * then leave it as it is.
 */
interface ChatExpandListener {
    fun onChatExpand() {}
}
