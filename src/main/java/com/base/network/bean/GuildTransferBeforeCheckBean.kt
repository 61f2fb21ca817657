/*
 * Gson fills each field from the JSON key named in its @SerializedName, and Serializable lets the
 * object go through Java serialization.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All six fields are nullable Strings, so a missing key reads as null and balances arrive as text
 * the caller must parse.
 */
data class GuildTransferBeforeCheckBean(
    @SerializedName("receiverId") val receiverId: String?,
    @SerializedName("receiverName") val receiverName: String?,
    @SerializedName("receiverAvatar") val receiverAvatar: String?,
    @SerializedName("availableBalance") val availableBalance: String?,
    @SerializedName("quantity") val quantity: String?,
    @SerializedName("currentBalance") val currentBalance: String?,
) : Serializable
