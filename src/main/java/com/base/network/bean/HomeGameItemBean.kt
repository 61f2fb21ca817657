/*
 * One game item parsed by Gson, and all four fields are nullable strings, so number needs parsing
 * before any arithmetic.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeGameItemBean(
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("micMode") val micMode: String?,
    @SerializedName("modeName") val modeName: String?,
    @SerializedName("number") val number: String?
) : Serializable
