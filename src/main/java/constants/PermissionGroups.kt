package constants

import android.Manifest

/** Permissions that are not granted through the runtime permission dialog. */
object PermissionGroups {
    val PERMISSION_GROUP_SPECIAL = setOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.SYSTEM_ALERT_WINDOW,
        Manifest.permission.WRITE_SETTINGS,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        Manifest.permission.REQUEST_INSTALL_PACKAGES
    )
}
