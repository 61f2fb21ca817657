/*
 * Receives a permission request's outcome through CallbackHost and passes it to onResult with
 * string-typed lists.
 */
package permissioncallback

import host.CallbackHost
import java.util.ArrayList

/** Told the outcome of a permission request. */
interface PermissionResultCallback : CallbackHost {
    fun onResult(isAllPermission: Boolean, allPermission: ArrayList<String?>, denyPermission: ArrayList<String?>)

    /**
     * allGranted passes through unchanged; a null list makes its cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onRequestResult(allGranted: Boolean, granted: ArrayList<*>?, denied: ArrayList<*>?) =
        onResult(allGranted, granted as ArrayList<String?>, denied as ArrayList<String?>)
}
