package statusbar

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/** The status bar height of an activity's window, in pixels, for screens drawn under the bar. */
class StatusBarHelper(activity: Activity) {
    val statusBarHeight: Int = ImmersionBar.getStatusBarHeight(activity)
}

typealias StatusBarHeightHelper = StatusBarHelper
