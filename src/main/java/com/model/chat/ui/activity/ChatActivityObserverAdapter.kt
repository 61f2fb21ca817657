/*
 * Wraps a function as a LiveData Observer that passes each value to it.
 */
package com.model.chat.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChatActivityObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Adapters around the same function are equal, so a fresh wrapper matches an already
     * registered one; hashCode uses the function to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(t: T) {
        function(t)
    }
}
