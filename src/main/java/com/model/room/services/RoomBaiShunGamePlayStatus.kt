/*
 * Forwards a play status push's data into gamePlayStatusFlow, ignoring pushes whose data is null.
 */
package com.model.room.services

import com.model.room.bean.msgattachments.GamePlayStatusChangeAttachment

internal suspend fun RoomBaiShunGameModel.pushGamePlayStatus(attachment: GamePlayStatusChangeAttachment) {
    attachment.data?.let {
        gamePlayStatusFlow.emit(it)
    }
}
