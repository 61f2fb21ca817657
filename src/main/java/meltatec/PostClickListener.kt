/*
 * Wraps a no-argument callback as a click listener; every type, known or not, runs the same
 * callback.
 */
package meltatec

import android.view.View

internal class PostClickListener(
    private val callback: () -> Unit,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // 头像点击
            0, 1 -> callback()
            // 评论点击
            2 -> callback()
            // 详情点击
            3, 4 -> callback()
            else -> callback()
        }
    }
}
