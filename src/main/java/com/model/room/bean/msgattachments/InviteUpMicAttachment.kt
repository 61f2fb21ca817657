/*
 * Describes a room message attachment of type 6 whose payload invites a user to a mic; Gson fills
 * the fields from the JSON keys named in the annotations.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as RoomMsgAttachment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InviteUpMicAttachment : RoomMsgAttachment<InviteUpMicAttachment.Data>(), Serializable {
    override fun getType(): Int {
        return 6
    }

    /**
     * Every field is nullable, so it stays null when its key is missing from the JSON.
     */
    data class Data(
        @SerializedName("inviteMicNum")
        var inviteMicNum: Int?,
        @SerializedName("inviteRoomId")
        var inviteRoomId: String?,
        @SerializedName("nickName")
        var nickName: String?,
        @SerializedName("userId")
        var userId: String?,
    )
}
