/*
 * Wraps a function as a lifecycle Observer that forwards every value, null included; equality and
 * hashing follow the wrapped function, which getFunctionDelegate exposes.
 */
package eltadex

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class RoomObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean = other is Observer<*> &&
            other is FunctionAdapter &&
            function == other.getFunctionDelegate()

    /**
     * Matches equals, which compares wrapped functions.
     */
    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
