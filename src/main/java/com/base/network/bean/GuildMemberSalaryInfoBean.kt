package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 公会成员薪酬信息
 */
data class GuildMemberSalaryInfoBean(
    @SerializedName("target")
    val target: String?,
    @SerializedName("balance")
    val balance: String?,
    @SerializedName("salaryWithdraw")
    val salaryWithdraw: String?,
    @SerializedName("coinConversion")
    val coinConversion: String?,
    @SerializedName("diamondTransfer")
    val diamondTransfer: String?
) : Serializable
