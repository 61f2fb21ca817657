/*
 * Copies each play status the model emits into the view model as a boolean open flag.
 */
package com.model.room.ui.viewmodel.game

import com.model.room.services.RoomBalootGameModel

internal suspend fun collectBindPlayStatus(
    model: RoomBalootGameModel,
    viewModel: BalootGameViewModel
) {
    model.playStatusFlow
        .collect {
            viewModel.playStatus.value = it.isOpen()
        }
}
