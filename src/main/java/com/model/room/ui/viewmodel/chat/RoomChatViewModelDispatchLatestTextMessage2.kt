/*
 * Stores the barrage text sender's id as the view model's last user, then publishes the attachment
 * as the latest text.
 */
package com.model.room.ui.viewmodel.chat

import com.model.room.bean.msgattachments.BarrageTextAttachment

internal class RoomChatViewModelDispatchLatestTextMessage2(
        val viewModel: RoomChatViewModel,
        val attachment: BarrageTextAttachment,
    ) {
    suspend operator fun invoke() {
        // If data or user is missing, lastUserId is set to null.
        var userId = attachment.data?.user?.id
        viewModel.lastUserId = userId
        viewModel.latestTextLiveData.value = attachment
    }
}
