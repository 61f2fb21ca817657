package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 会长薪资信息
 */
data class GuildMasterSalaryVOBean(
    @SerializedName("date")
    val date: String?,
    @SerializedName("monthlyTarget")
    val monthlyTarget: String?,
    @SerializedName("monthlyIncome")
    val monthlyIncome: String?
) : Serializable
