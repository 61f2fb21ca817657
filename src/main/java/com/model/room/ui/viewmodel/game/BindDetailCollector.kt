package com.model.room.ui.viewmodel.game

import com.model.room.services.RoomBalootGameModel

internal suspend fun collectBindDetail(
    model: RoomBalootGameModel,
    viewModel: BalootGameViewModel
) {
    // Each emission overwrites gameInfo before the load-state check runs.
    model.detailFlow.collect {
        viewModel.gameInfo.value = it
        // Only start when nothing has been loaded yet
        if (viewModel.loadState.value == null) viewModel.fetchPlayStatus()
    }
}
