/*
 * Waits flushDelayMillis, then flushes the view model's pending messages; cancelling during the
 * delay skips the flush.
 */
package com.model.room.ui.viewmodel.chat

import kotlinx.coroutines.delay

internal class RoomChatViewModelEnqueueMessages3(val viewModel: RoomChatViewModel) {
    suspend operator fun invoke() {
        delay(viewModel.flushDelayMillis)
        viewModel.flushPendingMessages()
    }
}
