/*
 * Room message attachment with type code 13 that carries an invited mic number, invite room id and
 * user id, each nullable and bound to its JSON key by Gson.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AgreeApplyUpMicAttachment : RoomAttachment<AgreeApplyUpMicAttachment.Data>(), Serializable {
    override fun getType(): Int = 13

    data class Data(
        @SerializedName(value = "inviteMicNum") var inviteMicNum: Int?,
        @SerializedName(value = "inviteRoomId") var inviteRoomId: String?,
        @SerializedName(value = "userId") var userId: String?
    )
}
