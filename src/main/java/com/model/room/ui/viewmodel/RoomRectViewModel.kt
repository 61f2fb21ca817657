package com.model.room.ui.viewmodel

import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import com.model.room.services.RoomModel
import holder.RoomMicViewModelHolder

class RoomRectViewModel : RoomMicViewModelHolder() {
    var currentRect: Rect? = null
    val rectLiveData = MutableLiveData<Rect>()

    /**
     * Emits only when the rect differs from the current value. It stores a copy, so later changes
     * to the caller's rect don't alter it.
     */
    fun updateRect(rect: Rect) {
        if (rectLiveData.value != rect) {
            rectLiveData.value = Rect(rect)
        }
    }

    override fun onBindService(binder: RoomModel.Binder) {
    }

    override fun onRelease() {
    }
}
