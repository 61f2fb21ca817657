/*
 * Single shared, mutable list of LaunchTask instances for the whole process.
 */
package com.base.common.utils.launch

object LaunchTaskQueue {
    val tasks = ArrayList<LaunchTask>()
}
