/*
 * A name/value pair read from JSON, with optional tips.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GuildWithdrawWayAccountInfoVOBean(
    @SerializedName("name") val name: String?,
    @SerializedName("value") var value: String?,
    @SerializedName("tips") val tips: String? = null,
) : Serializable
