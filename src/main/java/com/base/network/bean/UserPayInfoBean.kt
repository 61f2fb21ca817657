/*
 * Payment reply mapped by Gson from JSON: a channel, a payment type, an optional payment id and a
 * nested DataBean payload.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserPayInfoBean(
    @SerializedName("channel")
    val channel: String,
    @SerializedName("data")
    val `data`: DataBean,
    @SerializedName("paymentId")
    val paymentId: Long?,
    @SerializedName("type")
    val type: String,
) : Serializable
