/*
 * Lets permissiongroups callers use the common PermissionHelper as PermissionGroup.
 */
package permissiongroups

typealias PermissionGroup = com.base.common.utils.PermissionHelper
