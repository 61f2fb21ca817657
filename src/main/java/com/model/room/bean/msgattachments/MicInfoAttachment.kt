/*
 * Describes a room message attachment of type 5 carrying a list of mic info entries, which Gson
 * reads from the micInfoList key; the list may be null.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as RoomMsgAttachment
import com.base.network.bean.RoomInfoBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MicInfoAttachment : RoomMsgAttachment<MicInfoAttachment.Data>(), Serializable {
    override fun getType(): Int {
        return 5
    }

    data class Data(
        @SerializedName("micInfoList")
        var micInfoList: List<RoomInfoBean.MicInfo>?,
    )
}
