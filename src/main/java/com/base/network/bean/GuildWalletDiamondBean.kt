/*
 * Two nullable strings, diamond and diamondConvert, read by Gson from JSON keys of the same names.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GuildWalletDiamondBean(
    @SerializedName("diamond") val diamond: String?,
    @SerializedName("diamondConvert") val diamondConvert: String?
) : Serializable
