/*
 * Gson-mapped barrage message payload holding the text, the sending user, a formatted name and the
 * barrage value; every field may be null.
 */
package com.model.room.bean

import com.base.network.bean.RoomInfoBean
import com.google.gson.annotations.SerializedName

data class BarrageMsgBean(
    @SerializedName(value = "text") var text: String?,
    @SerializedName(value = "user") var user: RoomInfoBean.User?,
    @SerializedName(value = "formatName") var formatName: String?,
    @SerializedName(value = "barrage") var barrage: String?
)
