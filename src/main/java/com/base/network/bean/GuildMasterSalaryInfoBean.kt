package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 会长薪资信息
 */
data class GuildMasterSalaryInfoBean(
    @SerializedName("salaryList")
    val salaryList: List<GuildMasterSalaryVOBean>?
) : Serializable
