/*
 * Tracks how many activities exist through a counter shared with whoever builds this callback, and
 * logs every lifecycle step of every activity. Creating MainActivity tags crash reports with the
 * cached user id. Resume and destroy flush the Xlog appender. When the last activity goes away for
 * good, and it is not the login or launch page, the appender is closed and a flag is set so that
 * the next created activity reopens it.
 */
package com.model.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.base.common.utils.log.AppLog
import com.base.network.bean.UserInfoBean
import com.so.utils.NativeUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mars.xlog.Xlog
import kotlin.jvm.internal.Ref

/**
 * The count lives in a Ref.IntRef, so the code that passes it in reads the same value that this
 * callback changes.
 */
class AppLifecycleCallbacks constructor(private val activityCount: Ref.IntRef) :
        Application.ActivityLifecycleCallbacks {
    /**
     * True only between the close in onActivityDestroyed and the reopen in onActivityCreated.
     */
    private var appenderClosed = false

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // The app is started again after its last page closed the log appender: open it as at launch.
        if (appenderClosed) {
            appenderClosed = false
            val context = activity.applicationContext
            Xlog.open(true, 0, 0, context.cacheDir.path + "/xlog/", AppLog.logPath, "xlog", NativeUtils.getXlogPublicKey(context))
        }
        if (activity.javaClass.simpleName == "MainActivity") {
            val user = UserInfoBean.getUserInfoCache()
            // Falls back to "unknown_user" when there is no cached user or the user has no id.
            val userId = user?.id?: "unknown_user"
            Log.e("CrashReport-official",userId);
            CrashReport.setUserId(userId);
        }
        // Counted at creation and uncounted at destruction, so stopped pages still in the back
        // stack keep the count above zero.
        activityCount.element++
        AppLog.logDebug("生命周期",
                activity.javaClass.simpleName + "   created: " + activityCount.element)
    }

    override fun onActivityStarted(activity: Activity) {
        AppLog.logDebug("生命周期",
                activity.javaClass.simpleName + "   started")
    }

    override fun onActivityResumed(activity: Activity) {
        AppLog.logDebug("生命周期",
                activity.javaClass.simpleName + "   resumed")
        com.tencent.mars.xlog.Log.appenderFlush()
    }

    override fun onActivityPaused(activity: Activity) {
        AppLog.logDebug("生命周期",
                activity.javaClass.simpleName + "   paused")
    }

    override fun onActivityStopped(activity: Activity) {
        AppLog.logDebug("生命周期",
                activity.javaClass.simpleName + "   stopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        AppLog.logDebug("生命周期",
                activity.javaClass.simpleName + "   saveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityCount.element--
        AppLog.logDebug("生命周期",
                activity.javaClass.simpleName + "   destroyed: " + activityCount.element)
        com.tencent.mars.xlog.Log.appenderFlush()
        if (activityCount.element == 0) {
            AppLog.logEvent("生命周期", "已退出app")
            // A rotation destroys the last activity with isChangingConfigurations true, so the
            // count briefly reaches 0 but the appender stays open for the recreated page.
            if (!activity.isChangingConfigurations && activity.javaClass.simpleName != "LoginActivity" && activity.javaClass.simpleName != "LaunchActivity") {
                com.tencent.mars.xlog.Log.appenderClose()
                appenderClosed = true
            }
        }
    }
}
