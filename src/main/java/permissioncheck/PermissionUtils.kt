/*
 * Re-exports com.base.common.utils.PermissionUtils under this package, same class, same name.
 */
package permissioncheck

typealias PermissionUtils = com.base.common.utils.PermissionUtils
