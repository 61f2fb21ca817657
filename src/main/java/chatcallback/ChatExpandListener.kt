package chatcallback

/** A screen told that the room's chat is about to open expanded. */
interface ChatExpandListener {
    fun onChatExpand()
}

/** The expanded chat, as the chat holder folds it away. */
typealias TwentyChatMsgHost = listener.ChatExpandListener
