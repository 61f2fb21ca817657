/*
 * Runs one of two actions on the detail activity, chosen by type: 0 reloads comments while the
 * activity is alive, and any other value scrolls the comment list to its end.
 */
package com.model.dynamic.ui

class DynamicDetailRunnable(
    private val activity: DynamicDetailActivity,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.reloadComments()
                }

            else -> {
                val adapter = activity.binding.commentList.adapter
                // With 5 items this smooth-scrolls to position 4, and with 0 items it does
                // nothing.
                val count = adapter?.itemCount ?: 1
                if (count > 0) {
                    activity.binding.commentList.smoothScrollToPosition(count - 1)
                }
            }
        }
    }
}
