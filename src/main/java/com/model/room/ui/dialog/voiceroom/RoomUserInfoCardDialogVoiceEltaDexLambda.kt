/*
 * Binder observer that stores each non-null room binder in the holder and clears the holder's
 * binder on null.
 */
package com.model.room.ui.dialog.voiceroom

import binder.BinderHolder
import com.model.room.services.RoomModel

class RoomUserInfoCardDialogVoiceEltaDexLambda(
  private val holder: BinderHolder
) : (RoomModel.Binder?) -> Unit {
  override fun invoke(p1: RoomModel.Binder?) {
    if (p1 == null) {
      holder.clearBinder()
      return
    }
    holder.binder = p1
  }
}
