/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws if
 * the fragment is unattached at that moment.
 */
package com.model.room.ui.fragment.voiceroomPreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class RoomPreviewBackgroundFactoryLambda(
    val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(
    0
), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
