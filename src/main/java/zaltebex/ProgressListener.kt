package zaltebex

/**
 * The room screen that holds the chat: it folds the expanded chat away, or opens it on a tab.
 */
interface ProgressListener {
    fun hideTwentyChatMsg()

    fun showTwentyChatMsg(defaultTab: Int)
}
