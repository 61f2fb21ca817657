/*
 * Room message attachment with type code 19 that carries an identity change as an operation name,
 * a room name and an identity, all nullable strings.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ChangeRoomUserIdentityAttachment :
    RoomAttachment<ChangeRoomUserIdentityAttachment.Data>(), Serializable {

    override fun getType(): Int = 19

    data class Data(
        @SerializedName(value = "operationName") var operationName: String?,
        @SerializedName(value = "roomName") var roomName: String?,
        @SerializedName(value = "identity") var identity: String?,
    )
}
