package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * SerializedName pins the JSON keys, so Kotlin properties can be renamed without breaking Gson
 * parsing.
 */
data class RoomEmojiListVOBean(@SerializedName("emojiName") val emojiName: String?,
                               @SerializedName("emojiResourceType") val emojiResourceType: String?,
                               @SerializedName("emojiUrl") val emojiUrl: String?,
                               @SerializedName("id") val id: String?) : Serializable {
    // The emoji's picture and name under the names the emoticon grid reads.
    val url get() = emojiUrl
    val name get() = emojiName
}
