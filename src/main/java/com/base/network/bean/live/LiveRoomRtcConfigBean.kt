/*
 * Holds the RTC sign-in data for a room: ids for the RTC room and its users, plus tokens delivered
 * as lists of string segments.
 */
package com.base.network.bean.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Tokens arrive split into string segments, and this class only stores them, doing no joining or
 * checking.
 */
data class LiveRoomRtcConfigBean(
    /*房间token*/
    @SerializedName(value = "rtcRoomTokenSegList")
    private val rtcRoomTokenSegList: List<String>?,
    /*RTC 房间id*/
    @SerializedName(value = "rtcRoomId")
    private val rtcRoomId: String?,
    /*用户id*/
    @SerializedName(value = "rtcRoomUserId")
    private val rtcRoomUserId: String?,
    /*用户token*/
    @SerializedName(value = "rtcTokenSegList")
    private val rtcTokenSegList: List<String>?,
    @SerializedName(value = "rtcUserId")
    private val rtcUserId: String?
) : Serializable
