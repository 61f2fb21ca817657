/*
 * Describes a room message attachment of type 43 carrying a room's gold value, rank and room id.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as RoomMsgAttachment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RoomRankingChangeAttachment : RoomMsgAttachment<RoomRankingChangeAttachment.Data>(), Serializable {
    override fun getType(): Int {
        return 43
    }

    data class Data(
        @SerializedName("goldValue")
        var goldValue: String?,
        @SerializedName("rank")
        var rank: Int?,
        @SerializedName("roomId")
        private var roomId: String?
    ) {
        /**
         * Overrides the data class default, which would use the label Data, so logs show
         * RoomRankingBean with all three fields, including the private roomId.
         */
        override fun toString(): String {
            return "RoomRankingBean(goldValue=$goldValue, rank=$rank, roomId=$roomId)"
        }
    }
}
