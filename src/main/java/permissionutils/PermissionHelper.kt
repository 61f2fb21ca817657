/*
 * Lets permissionutils callers reach the common PermissionHelper under its own name.
 */
package permissionutils

typealias PermissionHelper = com.base.common.utils.PermissionHelper
