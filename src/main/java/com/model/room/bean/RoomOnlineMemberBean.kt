package com.model.room.bean

import com.base.network.bean.CpCarBean
import com.google.gson.annotations.SerializedName

data class RoomOnlineMemberBean(
    // 载具 url
    @SerializedName("carUrl")
    var carUrl: String?,
    @SerializedName("nick")
    var nick: String?,
    // 在线人数
    @SerializedName("onlineNum")
    var onlineNum: String?,
    @SerializedName("onlineUser")
    var onlineUser: List<String>?,
    // 进场特效
    @SerializedName("enterRoomDriftEffectV2")
    var enterRoomDriftEffect: String?,
    // 进场特效类型
    @SerializedName("enterRoomDriftEffectType")
    var enterRoomDriftEffectType: String?,
    // 载具资源类型
    @SerializedName("carResourceType")
    var carResourceType: String?,
    // id
    @SerializedName("userId")
    var userId: String?,
    // 头像
    @SerializedName("avatar")
    var avatar: String?,
    // 头像框
    @SerializedName("head")
    var head: String?,
    // 等级 URL
    @SerializedName("levelPicList")
    var levelPicList: List<String>?,
    // vip 图标
    @SerializedName("vipLevelUrl")
    var vipLevelUrl: String?,
    // cp 状态
    @SerializedName("cpStatus")
    var cpStatus: String?,
    // cp 用户名
    @SerializedName("beCpUserName")
    var beCpUserName: String?,
    // vip 等级
    @SerializedName("vipLevel")
    var vipLevel: String?,
    // cp 信息
    @SerializedName("cpInfo")
    var cpInfo: CpCarBean?,
    // 坐骑 是否启用自定义
    @SerializedName("carCustomized")
    var carCustomized: Boolean?,

    )

// The room top bar reads the online members under this name.
typealias RoomUpdateBean = RoomOnlineMemberBean
