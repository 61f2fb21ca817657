package callbacks

/** A permission request, as the request helpers take it. */
typealias CallbackConfig = request.PermissionRequest
