package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 公会成员提现记录
 */
data class GuildMemberWithdrawRecordVOBean(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("diamondNum")
    val diamondNum: String?,
    @SerializedName("withdrawTime")
    val withdrawTime: String?
) : Serializable
