/*
 * Guild details and statistics parsed from JSON by Gson, one field per key, and Java-serializable
 * so the whole object can be written out at once. Each value, counts and amounts included, arrives
 * as a nullable String, so callers must parse and null-check it before doing arithmetic.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Most amounts come in pairs such as diamondBalance and diamondBalanceConvert; both are stored
 * exactly as received, since this class performs no conversion itself. A missing key leaves its
 * field null, and activeDays, contractExpirationTime and role are kept as raw text too.
 */
data class GuildInfoBean(
    @SerializedName("id")
    val id: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("introduce")
    val introduce: String?,
    @SerializedName("memberNum")
    val memberNum: String?,
    @SerializedName("diamondBalance")
    val diamondBalance: String?,
    @SerializedName("diamondBalanceConvert")
    val diamondBalanceConvert: String?,
    @SerializedName("todayDiamondTarget")
    val todayDiamondTarget: String?,
    @SerializedName("todayDiamondTargetConvert")
    val todayDiamondTargetConvert: String?,
    @SerializedName("monthlyDiamondTarget")
    val monthlyDiamondTarget: String?,
    @SerializedName("monthlyDiamondTargetConvert")
    val monthlyDiamondTargetConvert: String?,
    @SerializedName("monthlyAgentIncome")
    val monthlyAgentIncome: String?,
    @SerializedName("monthlyAgentIncomeConvert")
    val monthlyAgentIncomeConvert: String?,
    @SerializedName("totalDiamondTarget")
    val totalDiamondTarget: String?,
    @SerializedName("totalDiamondTargetConvert")
    val totalDiamondTargetConvert: String?,
    @SerializedName("totalAgentIncome")
    val totalAgentIncome: String?,
    @SerializedName("totalAgentIncomeConvert")
    val totalAgentIncomeConvert: String?,
    @SerializedName("memberWithdraw")
    val memberWithdraw: String?,
    @SerializedName("memberWithdrawConvert")
    val memberWithdrawConvert: String?,
    @SerializedName("activeDays")
    val activeDays: String?,
    @SerializedName("contractExpirationTime")
    val contractExpirationTime: String?,
    @SerializedName("role")
    val role :String?
):Serializable
