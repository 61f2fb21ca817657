package com.model.room.services

import com.model.room.bean.msgattachments.GamePlayStatusChangeAttachment

class PlayStatusChangeHandler(
    private val attachment: GamePlayStatusChangeAttachment,
    private val model: RoomSudGameModel
) {
    /**
     * Null data is ignored. emit can suspend while the buffer is full.
     */
    suspend operator fun invoke() {
        attachment.data?.let {
            val isOpen = it.isOpen()
            model.setGamePlaying(isOpen)
            model.statusFlow.emit(it)
        }
    }
}
