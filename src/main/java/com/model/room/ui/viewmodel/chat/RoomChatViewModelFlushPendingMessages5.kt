/*
 * Waits bindTimeoutMillis, then calls flushAfterBindTimeout; cancelling during the wait skips that
 * call.
 */
package com.model.room.ui.viewmodel.chat

import kotlinx.coroutines.delay

internal class RoomChatViewModelFlushPendingMessages5(val viewModel: RoomChatViewModel) {
    suspend operator fun invoke() {
        delay(viewModel.bindTimeoutMillis)
        viewModel.flushAfterBindTimeout()
    }
}
