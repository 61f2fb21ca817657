/*
 * Forwards each binder value to the holder: a null binder clears the holder's binding, and a
 * non-null one attaches it.
 */
package com.model.room.ui.viewmodel.voiceroom

import com.model.room.services.RoomModel
import roombinding.RoomMicViewModelHolder

/**
 * 管理模型和binder的绑定，binder为空时解除绑定
 */
class VoiceEltaDexObserver(private val holder: RoomMicViewModelHolder) :
    Function1<RoomModel.Binder?, Unit> {
    override fun invoke(p1: RoomModel.Binder?) {
        if (p1 == null) {
            holder.clearBinder()
        } else {
            holder.attachBinder(p1)
        }
    }
}
