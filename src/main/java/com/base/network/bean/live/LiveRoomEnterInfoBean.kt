/*
 * Wraps the enter-room response: the room's details under "liveRoom" and a viewer record under
 * "viewer".
 */
package com.base.network.bean.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveRoomEnterInfoBean(
    @SerializedName(value = "liveRoom")
    private var liveRoom: LiveRoomInfoBean?,
    @SerializedName(value = "viewer")
    private var viewer: LiveRoomViewerBean?
) : Serializable
