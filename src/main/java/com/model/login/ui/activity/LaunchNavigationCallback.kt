/*
 * Navigation callback that finishes the launch activity after the target route arrives, without a
 * transition animation on older systems.
 */
package com.model.login.ui.activity

import android.os.Build
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

class LaunchNavigationCallback(private val activity: LaunchActivity) : NavigationCallback {

    override fun onFound(postcard: Postcard) {}

    override fun onLost(postcard: Postcard) {}

    override fun onArrival(postcard: Postcard) {
        // Only below API 34 is the exit animation turned off; from API 34 the system default is
        // kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overridePendingTransition(0, 0)
        }
        activity.finish()
    }

    override fun onInterrupt(postcard: Postcard) {}
}
