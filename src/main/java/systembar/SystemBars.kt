package systembar

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

// ImmersionBar's status and navigation bar measures under the names the room layouts import.
typealias StatusBarUtils = ImmersionBar

typealias NavigationBarUtils = ImmersionBar

typealias NavigationBarHeightUtils = ImmersionBar

fun Activity.hasNavigationBar(): Boolean = ImmersionBar.hasNavigationBar(this)
