package compat

/** The support library's context helpers, for permission checks. */
typealias ContextPermissions = androidx.core.content.ContextCompat
