/*
 * Publishes the given render state through the view model's render-state LiveData when invoked.
 */
package com.model.room.ui.viewmodel.chat

internal class RoomChatViewModelDispatchRenderState2(
        val viewModel: RoomChatViewModel,
        val renderState: RoomChatViewModel.RenderState,
    ) {
    suspend operator fun invoke() {
        viewModel.renderStateLiveData.value = renderState
    }
}
