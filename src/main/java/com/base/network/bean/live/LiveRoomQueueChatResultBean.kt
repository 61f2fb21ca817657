/*
 * Holds a video chat queue result: the queued entries and one separate entry, both of the same
 * video chat type.
 */
package com.base.network.bean.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveRoomQueueChatResultBean(
    @SerializedName(value = "list")
    private val list: List<LiveRoomVideoChatInfoBean>?,
    @SerializedName(value = "user")
    private val user: LiveRoomVideoChatInfoBean?
) : Serializable
