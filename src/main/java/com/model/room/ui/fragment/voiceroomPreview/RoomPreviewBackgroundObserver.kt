/*
 * Wraps a function as a LiveData observer that forwards each new value to it. Equality and hash
 * code follow the wrapped function, so two wrappers around the same function compare equal as one
 * observer.
 */
package com.model.room.ui.fragment.voiceroomPreview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class RoomPreviewBackgroundObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
