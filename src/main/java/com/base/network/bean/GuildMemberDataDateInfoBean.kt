package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 公会成员数据统计每日信息
 */
data class GuildMemberDataDateInfoBean(
    @SerializedName("date")
    val date: String?,
    @SerializedName("diamondTarget")
    val diamondTarget: String?,
    @SerializedName("activeDuration")
    val activeDuration: String?
) : Serializable
