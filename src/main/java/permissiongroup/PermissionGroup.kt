/*
 * Names com.base.common.utils.PermissionHelper PermissionGroup within this package only.
 */
package permissiongroup

typealias PermissionGroup = com.base.common.utils.PermissionHelper
