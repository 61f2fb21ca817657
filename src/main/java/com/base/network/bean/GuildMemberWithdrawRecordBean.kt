package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 公会成员提现记录
 */
data class GuildMemberWithdrawRecordBean(
    @SerializedName("balance")
    val balance: String?,
    @SerializedName("totalDiamondWithdraw")
    val totalDiamondWithdraw: String?,
    @SerializedName("balanceConvert")
    val balanceConvert: String?,
    @SerializedName("recordList")
    val recordList: List<GuildMemberWithdrawRecordVOBean>?
) : Serializable
