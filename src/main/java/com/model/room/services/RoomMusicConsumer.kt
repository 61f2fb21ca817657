/*
 * Reacts to room events for RoomMusicModel, with the branch chosen by op. Op 0 syncs the room's
 * music status from a play push and may stop local playback. Op 1 pauses the local player if it is
 * playing. Other ops stop music when the user's new identity is not OWNER or MANAGER.
 */
package com.model.room.services

import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.model.room.bean.MusicMediaPlayerState
import com.model.room.bean.msgattachments.ChangeRoomUserIdentityAttachment
import com.model.room.bean.msgattachments.PlayMusicAttachment
import io.reactivex.functions.Consumer

/** [RoomMusicModel] 的消息回调，按 op（0、1、其余）分发。 */
class RoomMusicConsumer(
    val model: RoomMusicModel,
    val op: Int
) : Consumer<Any?> {

    override fun accept(v: Any?) {
        when (op) {
            0 -> {
                val peVar = v as PlayMusicAttachment
                val ltVar = peVar.data
                if (null == ltVar) return
                model.roomInfo?.playMusicStatus = peVar.data?.playMusicStatus
                val player = model.musicPlayer
                // A player state missing from stateMap counts as NO_PLAY, so only a mapped PLAYING
                // state can stop or pause playback.
                val state = player.stateMap[player.playerState] ?: MusicMediaPlayerState.NO_PLAY
                // Local music stops only if it is playing and another user's push reports playing.
                // A push from this user, or one reporting stopped, leaves it running.
                if (state == MusicMediaPlayerState.PLAYING
                    && model.voiceRoomConfig?.userId != ltVar.curUserId
                    && ltVar.isPlaying()
                ) {
                    model.stopMusicState()
                }
                // Posted whether or not local playback was stopped.
                model.readyCallback.post(ltVar.isPlaying())
            }
            1 -> {
                // Only checks the type; the Boolean's value is not read.
                v as Boolean
                val player = model.musicPlayer
                val state = player.stateMap[player.playerState] ?: MusicMediaPlayerState.NO_PLAY
                if (state == MusicMediaPlayerState.PLAYING) {
                    player.mediaPlayer.pause()
                }
            }
            else -> {
                // The nullable cast lets a null payload through with identity null.
                val peVar = v as ChangeRoomUserIdentityAttachment?
                val ltVar = peVar?.data
                val details = ltVar?.identity
                // A null identity is not in the array, so it also stops music. The room-settings
                // request is tied to the model's disposables.
                if (details !in arrayOf("OWNER", "MANAGER")) {
                    model.stopMusicState()
                    model.roomInfo?.roomId?.let {
                        val ltVar = NetworkManager.apiService().getRoomSetInfo(it)
                        ltVar.request().addTo(model.disposables)
                    }
                }
            }
        }
    }
}
