/*
 * Looks up the activity service through App.instance and returns null when the result is not an
 * ActivityManager.
 */
package com.base.common.utils

import android.app.ActivityManager
import android.content.Context
import com.base.common.base.app.App

internal object FunctionStatusManagerInitializer : () -> ActivityManager? {
    override fun invoke(): ActivityManager? {
        return (App.instance.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
    }
}
