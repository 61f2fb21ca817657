/*
 * Type-44 message carrying the room's CP group list, typed with RoomInfoBean's nested RoomCpGroup;
 * callers must handle a null list.
 */
package app.room.data

import com.base.network.bean.RoomInfoBean
import com.google.gson.annotations.SerializedName

class RoomCpRelationMessage : BaseMessage<RoomCpRelationMessage.RoomCpRelationChangeData>() {
    override val type: Int
        get() = 44

    data class RoomCpRelationChangeData(
        @SerializedName("roomCpGroupList") val roomCpGroupList: List<RoomInfoBean.RoomCpGroup>?,
    )
}
