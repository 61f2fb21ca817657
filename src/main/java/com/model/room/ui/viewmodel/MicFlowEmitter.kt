/*
 * Pushes one captured event into RoomViewModel.micFlow when a coroutine calls emit.
 */
package com.model.room.ui.viewmodel

import app.room.data.LuckyBagIdMessage as RoomDataEvent

class MicFlowEmitter(
    private val viewModel: RoomViewModel,
    private val event: RoomDataEvent.Data,
) {
    suspend fun emit() {
        viewModel.micFlow.emit(event)
    }
}
