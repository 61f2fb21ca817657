/*
 * Makes com.base.common.utils.PermissionHelper usable here under the name PermissionTypes.
 */
package permissiontype

typealias PermissionTypes = com.base.common.utils.PermissionHelper
