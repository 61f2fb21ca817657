/*
 * An RxJava Action that clears the rank list view model's loading flag.
 */
package com.model.room.ui.viewmodel

class RankListResetRunnable(val viewModel: RankListByRoomViewModel) : io.reactivex.functions.Action {
    override fun run() {
        viewModel.loading.value = false
    }
}
