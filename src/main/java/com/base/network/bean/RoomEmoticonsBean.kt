/*
 * Groups one emoticon category's icon URL, id and emoji list, each left null by Gson when its key
 * is missing.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RoomEmoticonsBean(@SerializedName("categoryUrl") val categoryUrl: String?,
                             @SerializedName("emojiListVOList") val emojiListVOList: ArrayList<RoomEmojiListVOBean>?,
                             @SerializedName("id") val id: String?) : Serializable
