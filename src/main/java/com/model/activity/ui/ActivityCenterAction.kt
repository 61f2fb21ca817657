/*
 * Pairs an action name with its result and a handled flag; id is not stored.
 */
package com.model.activity.ui

import com.model.activity.data.ActivityActionResult

class ActivityCenterAction(
    val action: String,
    id: String,
    val result: ActivityActionResult,
) {
    var handled: Boolean = false
}
