/*
 * Describes a room message attachment of type 20 reporting a user's music play status.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as RoomMsgAttachment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PlayMusicAttachment : RoomMsgAttachment<PlayMusicAttachment.Data>(), Serializable {
    override fun getType(): Int {
        return 20
    }

    data class Data(
        @SerializedName("userId")
        var curUserId: String?,
        @SerializedName("playMusicStatus")
        var playMusicStatus: String?,
    ) {
        /**
         * True only when the status is exactly "PLAY"; null or any other value, including a
         * different case, reads as not playing.
         */
        fun isPlaying(): Boolean {
            return playMusicStatus == "PLAY"
        }
    }
}
