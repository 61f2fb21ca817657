package permission

import host.CallbackHost

/**
 * The step of a permission request that explains why its permissions are needed: the request's
 * builder, which shows the dialog, and chainTask, the host the request answers.
 */
class PermissionExplainScope(val builder: PermissionBuilder, val chainTask: CallbackHost)

/** The same step when permissions were denied for good and the dialog sends to the settings page. */
typealias RxPermissionNoOp = PermissionExplainScope
