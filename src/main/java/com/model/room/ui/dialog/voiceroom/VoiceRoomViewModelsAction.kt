/*
 * Observer callback that copies each room binder into the ViewModel, or clears the ViewModel's
 * binder when the observed value becomes null.
 */
package com.model.room.ui.dialog.voiceroom

import com.model.room.services.RoomModel
import com.model.room.ui.viewmodel.RoomFunctionViewModel

internal class VoiceRoomViewModelsAction(
        private val viewModel: RoomFunctionViewModel
) : Function1<RoomModel.Binder?, Unit> {
    override fun invoke(it: RoomModel.Binder?) {
        if (it == null) {
            viewModel.clearBinder()

        } else {
            viewModel.binder = it
        }
    }
}
