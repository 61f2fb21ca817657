/*
 * Gson maps one mic-seat user in a live room video chat into this Serializable holder, covering
 * camera and mute state, user and RTC identifiers, and queue data such as request count and wait
 * time.
 */
package com.base.network.bean.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Seat flags, RTC ids and waitingTimeString are var, so an existing instance can take new seat
 * state or wait text. waitTime, requestCount and nickname stay as received.
 */
data class LiveRoomVideoChatInfoBean(
    @SerializedName("isVideo")
    var isVideo: Boolean?, //麦位用户是否打开摄像头
    @SerializedName("isMute")
    var isMute: Boolean?, //麦位用户是否静音
    @SerializedName("isVideoVisible")
    var isVideoVisible: Boolean?, //麦位用户摄像头可否被普通用户看见
    @SerializedName("avatar")
    var avatar: String?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("userRanking")
    val userRanking: String?,
    @SerializedName("rtcUserId")
    var rtcUserId: String?,
    @SerializedName("rtcRoomId")
    var rtcRoomId: String?,
    @SerializedName("liveRoomId")
    val liveRoomId: Int?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("requestCount")
    val requestCount: Int?,
    @SerializedName("waitTime")
    val waitTime: Long?,
    @SerializedName("waitingTimeString")
    var waitingTimeString: String?
)  : Serializable
