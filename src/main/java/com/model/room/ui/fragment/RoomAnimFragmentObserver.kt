/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each change to it. Equality and
 * hashing follow the wrapped function, so two wrappers of one function compare equal.
 */
package com.model.room.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 包装Kotlin函数类型为Java可识别的Observer
class RoomAnimFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Matches only other Observer adapters whose delegate is the same function.
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
