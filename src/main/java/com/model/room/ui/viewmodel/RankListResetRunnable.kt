package com.model.room.ui.viewmodel

/**
 * Clears the view model's loading flag when run.
 */
class RankListResetRunnable(val viewModel: RankListByRoomViewModel) : sazmhrwrmer.sagnbrlamer_2 {
    override fun run() {
        viewModel.loading = false
    }
}
