package com.model.room.ui.viewmodel

import com.base.network.bean.RoomInfoBean.MicInfo
import com.base.network.bean.UserInfoBean
import com.model.room.bean.MusicPlayerStatusBean as MusicPlayStatus
import com.model.room.bean.MusicProgressBean as MusicProgress
import com.model.room.bean.msgattachments.ChangeRoomUserIdentityAttachment
import entity.LocalMusic
import functions.ValueConsumer

/**
 * 房间音乐播放器相关事件的消费者，按 [kind] 分发到 [RoomMusicPlayerViewModel]。
 *
 * 身份不再是房主 / 管理员，或自己不在麦上时，取消操作权限。
 */
class RoomMusicEventConsumer (val model: RoomMusicPlayerViewModel, val kind: Int) : ValueConsumer {

    /**
     * kind 0 is progress, 1 is play status, 2 is the playlist, 3 is an identity change, and
     * anything else checks whether the current user is still on a mic.
     */
    override fun accept(event: Any?) {

        when (kind) {
            0 -> model.playerProgress.setValue(
                event as MusicProgress
            )
            1 -> model.playerStatus.setValue(
                event as MusicPlayStatus
            )
            2 -> model.playlist.setValue(
                (event as List<LocalMusic>).toMutableList()
            )
            3 -> {
                // Only the exact strings "OWNER" and "MANAGER" keep control. No branch here ever
                // sets closeEvent back to true.
                if (!arrayOf("OWNER", "MANAGER")
                    .contains((event as ChangeRoomUserIdentityAttachment.Data).identity))
                {
                    model.closeEvent.setValue(false)
                }
            }

            else -> {
                // An empty list, or a list without the current user, revokes control. With no
                // current user the id is null and matches any mic whose user is null.
                with(event as List<*>) {
                    if (isNotEmpty()) {
                        val currentUserId =
                            UserInfoBean.getUserInfoCache()?.userId?.toString()
                        var targetSelf = false
                        for (mic in this) {
                            mic as MicInfo
                            if (mic.user?.id == currentUserId) {
                                targetSelf = true
                                break
                            }
                        }
                        if (!targetSelf) {
                            model.closeEvent.setValue(false)
                        }

                    } else {
                        model.closeEvent.setValue(false)
                    }
                }
            }
        }
    }
}
