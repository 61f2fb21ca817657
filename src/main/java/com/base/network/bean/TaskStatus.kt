/*
 * String codes for a task's ready, in-progress and finished states.
 */
package com.base.network.bean

class TaskStatus{
    companion object{
        const val READY = "READY"
        const val PROGRESS = "PROGRESS"
        const val STATUS_FINISH = "FINISH"
    }
}
