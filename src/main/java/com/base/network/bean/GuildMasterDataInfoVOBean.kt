package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 会长数据统计
 */
data class GuildMasterDataInfoVOBean(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("isMaster")
    val isMaster: Boolean? = false,
    @SerializedName("isLeave")
    val isLeave: Boolean? = false,
    @SerializedName("diamondTarget")
    val diamondTarget: String?,
    @SerializedName("activeDays")
    val activeDays: String?,
    @SerializedName("activeDuration")
    val activeDuration: String?
) : Serializable
