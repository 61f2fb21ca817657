package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * number and micMode arrive as nullable Strings; numeric use needs parsing that tolerates null.
 */
data class RoomGameBean(@SerializedName("thumbnail") val thumbnail: String?,
                        @SerializedName("micMode") val micMode: String?,
                        @SerializedName("modeName") val modeName: String?,
                        @SerializedName("number") val number: String?) : Serializable {
    // The function panel's names: a game is the mic mode it switches the room to.
    val gameId get() = micMode
    val icon get() = thumbnail
    val name get() = modeName
}
