/*
 * Handles the history attachments given on service bind. It marks every emoji-game result in them
 * as shown, then passes the whole list to processHistoryMessages. Only after that call returns
 * does it build system and room announcements from the room info and offer them to the message
 * channel.
 */
package com.model.room.ui.viewmodel.chat

import app.room.data.BasePush as MsgAttachment
import com.base.network.bean.RoomInfoBean
import com.model.room.bean.msgattachments.RoomAnnouncementAttachment
import com.model.room.bean.msgattachments.SystemAnnouncementAttachment
import com.model.room.bean.msgattachments.UserSendEmojiAttachment

internal class RoomChatViewModelOnBindService11(
    val attachments: ArrayList<MsgAttachment<*>>,
    val viewModel: RoomChatViewModel,
    val bean: RoomInfoBean?
) {
    suspend operator fun invoke() {
        // 标记表情游戏结果为已展示
        attachments.forEach {
            // Only UserSendEmojiAttachment entries are changed; a missing data or emojiGame leaves
            // the entry untouched.
            if (it is UserSendEmojiAttachment) {
                it.data?.emojiGame?.randomResultShown = true
            }
        }
        viewModel.processHistoryMessages(attachments)

        // 发送系统公告和房间公告
        val announcementAttachments = ArrayList<MsgAttachment<*>>(2)
        // A null bean gives null texts, so no announcements are built.
        val systemText = bean?.sysAnnouncement

        // Null or empty text is skipped. When both texts are present, the system announcement is
        // queued before the room announcement.
        if (!systemText.isNullOrEmpty()) {
            announcementAttachments.add(
                SystemAnnouncementAttachment().apply {
                    setData(systemText)
                }
            )
        }

        val roomText = bean?.roomAnnouncement
        if (!roomText.isNullOrEmpty()) {
            announcementAttachments.add(
                RoomAnnouncementAttachment().apply {
                    setData(roomText)
                }
            )
        }

        announcementAttachments.forEach {
            // trySend does not suspend. If the channel cannot take the element, the failed result
            // is ignored and that announcement is dropped.
            viewModel.messageChannel.trySend(it)
        }
    }
}
