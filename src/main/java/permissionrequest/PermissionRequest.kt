/*
 * Gives permission.PermissionBuilder two names here, PermissionRequest and PermissionBuilder, and
 * holds FutureFunction.Callback, which turns CallbackHost's result into an onPermissionResult
 * call.
 */
package permissionrequest

import host.CallbackHost
import java.util.ArrayList

typealias PermissionRequest = permission.PermissionBuilder
typealias PermissionBuilder = permission.PermissionBuilder

object FutureFunction {
    /** Told the outcome of a permission request. */
    interface Callback : CallbackHost {
        fun onPermissionResult(permission: Boolean, granted: ArrayList<String>, denied: ArrayList<String>)

        /**
         * allGranted passes through unchanged; a null granted or denied list makes its cast throw.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onRequestResult(allGranted: Boolean, granted: ArrayList<*>?, denied: ArrayList<*>?) =
            onPermissionResult(allGranted, granted as ArrayList<String>, denied as ArrayList<String>)
    }
}
