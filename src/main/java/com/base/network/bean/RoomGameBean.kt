package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * number and micMode arrive as nullable Strings; numeric use needs parsing that tolerates null.
 */
data class RoomGameBean(@SerializedName("thumbnail") val thumbnail: String?,
                        @SerializedName("micMode") val micMode: String?,
                        @SerializedName("modeName") val modeName: String?,
                        @SerializedName("number") val number: String?) : Serializable
