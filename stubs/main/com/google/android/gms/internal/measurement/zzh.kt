// Stands in for an internal of the Firebase Analytics measurement SDK, which is not served: the check
// run before an operation reads its arguments (AppNavigator.getItemAt).
package com.google.android.gms.internal.measurement

object zzh {
    /** Throws unless args holds count arguments for the operation called name. */
    @JvmStatic
    fun zzh(name: String, count: Int, args: List<*>) {
        if (args.size != count) {
            throw IllegalArgumentException("$name takes $count arguments, got ${args.size}")
        }
    }
}
