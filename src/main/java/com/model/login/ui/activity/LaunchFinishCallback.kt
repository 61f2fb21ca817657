/*
 * Navigation callback that closes the launch activity once the routed screen has arrived, so the
 * launch screen leaves the back stack.
 */
package com.model.login.ui.activity

import android.os.Build
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

class LaunchFinishCallback(private val activity: LaunchActivity) : NavigationCallback {

    override fun onFound(postcard: Postcard) {}

    override fun onLost(postcard: Postcard) {}

    override fun onArrival(postcard: Postcard) {
        // Transition suppression runs below API 34 only; the found, lost and interrupt callbacks
        // do nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overridePendingTransition(0, 0)
        }
        activity.finish()
    }

    override fun onInterrupt(postcard: Postcard) {}
}
