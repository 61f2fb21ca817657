/*
 * Holds reflected Method handles in MethodHolder: a shared holder with all three handles null, and
 * a mutable cache that starts null.
 */
package prilevex

import java.lang.reflect.Method

object StackWalkerReflection {
    // Holder without any resolved methods
    @JvmField
    val unavailable = MethodHolder(null, null, null)
    @JvmField
    var cached: MethodHolder? = null
    class MethodHolder(
        @JvmField val walkerMethod: Method?, @JvmField val callerClassMethod: Method?, @JvmField val frameMethod: Method?
    )
}
