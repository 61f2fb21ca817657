/*
 * Gson fills these six nullable strings from matching JSON keys, and amounts such as money stay
 * text.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing key leaves its field null, so readers must check it before use.
 */
data class GuildWithdrawBeforeCheckBean(
    @SerializedName("money") val money: String?,
    @SerializedName("withdrawType") val withdrawType: String?,
    @SerializedName("withdrawAccount") val withdrawAccount: String?,
    @SerializedName("availableBalance") val availableBalance: String?,
    @SerializedName("withdraw") val withdraw: String?,
    @SerializedName("currentBalance") val currentBalance: String?
) : Serializable
