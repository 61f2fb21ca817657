package permission

import com.base.common.utils.PermissionUtils as Checks
import host.CallbackHost
import java.util.ArrayList

// The request builder, the checks and the type table under the names this package's callers use.
typealias PermissionRequest = PermissionBuilder
typealias PermissionUtils = Checks
typealias PermissionChecker = Checks
typealias PermissionHelper = com.base.common.utils.PermissionHelper

/** Told the outcome of a permission request. */
interface PermissionListener : CallbackHost {
    fun onPermissionResult(isGranted: Boolean, granted: ArrayList<String>, deniedList: ArrayList<String>)

    @Suppress("UNCHECKED_CAST")
    override fun onRequestResult(allGranted: Boolean, granted: ArrayList<*>?, denied: ArrayList<*>?) =
        onPermissionResult(allGranted, granted as ArrayList<String>, denied as ArrayList<String>)
}
