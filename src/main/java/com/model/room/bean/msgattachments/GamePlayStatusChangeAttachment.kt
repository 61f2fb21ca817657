/*
 * Room message attachment with type code 44 that carries a game code and its play status string.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GamePlayStatusChangeAttachment :
    RoomAttachment<GamePlayStatusChangeAttachment.Data>(), Serializable {

    override fun getType(): Int = 44

    data class Data(
        @SerializedName(value = "gameCode") val gameCode: String?,
        @SerializedName(value = "status") var status: String?,
    ) {
        /**
         * Both checks compare exactly and case-sensitively, so a null status or any other value,
         * such as "open", makes isOpen() and isClosed() both false.
         */
        fun isOpen() = status == "OPEN"
        fun isClosed() = status == "CLOSE"
    }
}
