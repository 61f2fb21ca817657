package com.model.room.ui.viewmodel

// Forwards every queued message to the barrage LiveData until the channel is closed
internal suspend fun RoomSingleLineChatViewModel.consumeTextChannel() {
    // The loop suspends between messages and ends only when textChannel is closed. postValue lets
    // it run off the main thread, but quick posts may merge into the last one.
    for (roomMsg in textChannel) {
        barrageTextLiveData.postValue(roomMsg)
    }
}
