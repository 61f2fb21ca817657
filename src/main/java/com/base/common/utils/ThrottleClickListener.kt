/*
 * Runs the click action only when more than intervalMillis has passed since the last accepted
 * click.
 */
package com.base.common.utils

import android.view.View

class ThrottleClickListener(
    private val intervalMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With an interval of 500 and an accepted click at 1000, a click at 1400 is ignored.
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime
            action(v)
        }
    }
}
