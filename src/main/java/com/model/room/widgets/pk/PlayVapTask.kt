/*
 * Runnable posted to the main looper that calls release for TASK_RELEASE and finish for any other
 * action value.
 */
package com.model.room.widgets.pk

internal const val TASK_RELEASE = 0
internal const val TASK_FINISH = 1

/** 切回主线程后执行 [PlayVapInRectView] 的释放或结束。 */
class PlayVapTask(
    private val view: PlayVapInRectView,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            TASK_RELEASE -> view.release()
            else -> view.finish()
        }
    }
}
