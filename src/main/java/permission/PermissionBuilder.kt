/*
 * Builds PermissionRequest objects for an activity or a fragment, splitting the requested
 * permissions into normal and special sets, and shows a dialog that either asks again or opens the
 * app's settings page. Each constructor sets one host and leaves the other null, and every method
 * picks whichever is set. All builder entry points end in buildRequest, so the split rules apply
 * the same way whichever name a caller uses.
 */
package permission

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import constants.PermissionGroups
import host.CallbackHost
import request.PermissionRequest

import java.util.LinkedHashSet

class PermissionBuilder {

    /**
     * Only one of activity and fragment is non-null, depending on the constructor called.
     */
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    /**
     * 创建申请权限的实例（注意：可以通过此方法进行多个权限的申请）
     * @param permissions   权限列表
     */
    fun buildRequest(permissions: List<String>): PermissionRequest {
        // LinkedHashSet drops duplicate permissions while keeping the order they were requested
        // in.
        val normalPermissions = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()
        val sdk = Build.VERSION.SDK_INT
        val targetSdk: Int
        if (activity != null) {
            targetSdk = activity!!.applicationInfo.targetSdkVersion
        } else {
            // requireContext throws if the fragment is not attached to a context yet.
            targetSdk = fragment!!.requireContext().applicationInfo.targetSdkVersion
        }
        for (permission in permissions) {
            // Membership in PERMISSION_GROUP_SPECIAL alone decides which set a permission goes to.
            if (permission in PermissionGroups.PERMISSION_GROUP_SPECIAL) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }
        // On API 29, and on API 30 for apps targeting below 30, background location goes through
        // the normal runtime request; for example sdk 30 with targetSdk 29 moves it, while
        // targetSdk 30 keeps it special.
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            && (sdk == 29 || (sdk == 30 && targetSdk < 30))
        ) {
            specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        return PermissionRequest(activity, fragment, normalPermissions, specialPermissions)
    }

    /**
     * 创建申请权限的实例（注意：可以通过此方法进行多个权限的申请）
     * @param permissions   权限列表
     */
    fun buildRequestFor(vararg permissions: String): PermissionRequest {
        return buildRequest(permissions.toList())
    }

    /**
     * The explain step: a dialog with message. Its positive button asks for permissions again,
     * telling chainTask the outcome, when showReasonOrGoSettings is true, and else opens the app's
     * settings page; the negative button only closes it.
     */
    fun showHandlePermissionDialog(
        chainTask: CallbackHost,
        showReasonOrGoSettings: Boolean,
        permissions: List<String>,
        message: String,
        positiveText: String,
        negativeText: String
    ) {
        // AlertDialog needs an activity context; the fragment path throws when the fragment is
        // detached.
        val owner = activity ?: fragment!!.requireActivity()
        AlertDialog.Builder(owner)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ ->
                if (showReasonOrGoSettings) {
                    // Builds a fresh request for the same list and passes chainTask to it through
                    // attach.
                    buildRequest(permissions).attach(chainTask)
                } else {
                    owner.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", owner.packageName, null))
                    )
                }
            }
            .setNegativeButton(negativeText, null)
            .show()
    }

    // The request under the names its callers build it with.
    fun permissions(permissions: List<String>): PermissionRequest = buildRequest(permissions)

    /**
     * Single-permission forms go through buildRequestFor, which wraps the string in a one-item
     * list.
     */
    fun permission(permission: String): PermissionRequest = buildRequestFor(permission)

    fun request(permission: String): PermissionRequest = buildRequestFor(permission)

    fun request(permissions: List<String>): PermissionRequest = buildRequest(permissions)
}
