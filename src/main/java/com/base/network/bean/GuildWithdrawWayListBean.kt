/*
 * One withdrawal way, and Gson reads each nullable field from its same-named JSON key.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * lastSelect is a nullable Boolean, so null differs from false, and accountInfo is plain text
 * rather than a nested object.
 */
data class GuildWithdrawWayListBean(
    @SerializedName("configId") val configId: String?,
    @SerializedName("wayId") val wayId: String?,
    @SerializedName("wayName") val wayName: String?,
    @SerializedName("accountInfo") val accountInfo: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("remark") val remark: String?,
    @SerializedName("lastSelect") val lastSelect: Boolean?,
) : Serializable
