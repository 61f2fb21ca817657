/*
 * Returns the host activity's ViewModelStore, so view models live at activity scope; needs an
 * attached fragment.
 */
package com.model.room.ui.fragment.voiceroomPreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class RoomPreviewBackgroundStoreLambda(
    val fragment: Fragment
) : Lambda<ViewModelStore>(
    0
), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
