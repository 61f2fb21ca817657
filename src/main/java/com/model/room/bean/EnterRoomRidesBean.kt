/*
 * Holds the Gson-mapped data for a user's ride on entering a room: car resource, nickname, avatar,
 * drift effect and cp details.
 */
package com.model.room.bean

import com.base.network.bean.CpCarBean
import com.google.gson.annotations.SerializedName

/**
 * The JSON key beCpUserName fills cpUserName. carCustomized is a nullable Boolean, so callers must
 * handle null as well as true and false.
 */
data class EnterRoomRidesBean(
    //车资源
    @SerializedName("carUrl") var carUrl: String?,
    //用户昵称
    @SerializedName("nick") var nick: String?,
    //用户头像
    @SerializedName("avatar") var avatar: String?,
    @SerializedName("enterRoomDriftEffect") var enterRoomDriftEffect: String?,
    @SerializedName("enterRoomDriftEffectType") var enterRoomDriftEffectType: String?,
    /**
     * 车资源类型
     */
    @SerializedName("carResourceType") var carResourceType: String?,

    /**
     * cp状态
     */
    @SerializedName("cpStatus") var cpStatus: String?,
    /**
     * cp用户昵称
     */
    @SerializedName("beCpUserName") var cpUserName: String?,
    /**
     * cp信息
     */
    @SerializedName("cpInfo") var cpInfo: CpCarBean?,
    /**
     *是否是定制车
     */
    @SerializedName("carCustomized") var carCustomized: Boolean?,
)
