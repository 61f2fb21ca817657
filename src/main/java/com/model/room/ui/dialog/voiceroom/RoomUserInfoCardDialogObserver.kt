/*
 * Wraps a Kotlin function as a LiveData Observer of room binders. Equality and hash follow the
 * wrapped function, so two adapters around the same function count as one observer.
 */
package com.model.room.ui.dialog.voiceroom

import androidx.lifecycle.Observer
import com.model.room.services.RoomModel
import kotlin.jvm.internal.FunctionAdapter

class RoomUserInfoCardDialogObserver(
  private val function: (RoomModel.Binder?) -> Unit
) : Observer<RoomModel.Binder?>, FunctionAdapter {
  override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter) {
      return function == other.getFunctionDelegate()
    }
    return false
  }

  override fun hashCode(): Int = function.hashCode()

  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: RoomModel.Binder?) {
    function.invoke(value)
  }
}
