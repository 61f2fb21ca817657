/*
 * Models the payload of a room-update message: the attachment reports type code 12 and carries a
 * nullable VoiceRoomInfoMsg, whose nested RoomInfo holds the room's cover, mic, name,
 * announcement, password and pk fields, each mapped from its JSON key by Gson's @SerializedName.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as BaseCustomAttachment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 房间信息更新
 */
class UpdateRoomAttachment : BaseCustomAttachment<UpdateRoomAttachment.VoiceRoomInfoMsg?>(), Serializable {

    /**
     * A fixed code that does not depend on the payload, even when data is null.
     */
    override fun getType(): Int {
        return 12
    }


    data class VoiceRoomInfoMsg(
        @SerializedName("roomInfo")
        val roomInfo: RoomInfo?
    ){
        /**
         * Every field is nullable, so a missing key leaves null; the last two default to null so
         * Kotlin callers may omit them.
         */
        data class RoomInfo(
            @SerializedName("cover")
            val cover: String?,
            @SerializedName("imageUrl")
            val imageUrl: String?,
            @SerializedName("micMode")
            val micMode: String?,
            @SerializedName("micType")
            val micType: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("announcement")
            val announcement: String?,//公告
            @SerializedName("bgType")
            val bgType: String?,
            @SerializedName("passwordStatus")
            val passwordStatus: String?,
            @SerializedName("pkState")
            val pkState: String?,
            @SerializedName("pkStateTimestamp")
            val pkStateTimestamp: Long?,
            @SerializedName("carResourceType")
            val carResourceType: String? = null,
            @SerializedName("carCustomized")
            val carCustomized: Boolean? = null,
        ){
            /**
             * Exact, case-sensitive match: a null micType or any other text yields false.
             */
            fun isMicFree(): Boolean = micType == "FREE"
        }
    }
}
