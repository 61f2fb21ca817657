/*
 * Describes a room message attachment of type 43 whose payload lists game-room ready statuses, and
 * reduces that list to the set of user ids that are ready.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as RoomMsgAttachment
import com.base.network.bean.RoomBalootGameInfoBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GameReadyStatusChangeAttachment : RoomMsgAttachment<GameReadyStatusChangeAttachment.Data>(), Serializable {
    override fun getType(): Int {
        return 43
    }

    data class Data(
            @SerializedName("gameRoomReadyStatusVOList")
            private val readyStatusList: List<RoomBalootGameInfoBean.ReadyStatusVO>?,
    ) {
        /**
         * Keeps only entries whose status is exactly "READY" and turns each userId into a string;
         * a null list gives an empty set, and repeated ids collapse into one entry.
         */
        fun readyUserIds(): Set<String> {
            return readyStatusList?.let {
                it.filter { it.gameRoomReadyStatus == "READY" }.map { it.userId.toString() }
            }?.toSet() ?: emptySet()
        }
    }
}
