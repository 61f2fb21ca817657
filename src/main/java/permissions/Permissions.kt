/*
 * Names permission.PermissionBuilder and the common PermissionUtils for this package's callers.
 */
package permissions

typealias PermissionRequest = permission.PermissionBuilder
typealias PermissionUtils = com.base.common.utils.PermissionUtils
