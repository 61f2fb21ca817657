/*
 * One price option that pairs a money value with a diamond value, identified by priceId, all as
 * nullable strings.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GuildWithdrawPriceListBean(
    @SerializedName("priceId") val priceId: String?,
    @SerializedName("money") val money: String?,
    @SerializedName("diamond") val diamond: String?,
) : Serializable
