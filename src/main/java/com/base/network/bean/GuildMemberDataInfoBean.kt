package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 公会会员详细数据统计
 */
data class GuildMemberDataInfoBean(
    @SerializedName("diamondTarget")
    val diamondTarget: String?,
    @SerializedName("activeDays")
    val activeDays: String?,
    @SerializedName("dailyTargetList")
    val dailyTargetList: List<GuildMemberDataDateInfoBean>?
) : Serializable
