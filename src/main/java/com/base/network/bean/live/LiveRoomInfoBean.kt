/*
 * Describes one live room as Gson parses it. It serves as the room part of the enter-room response
 * and as the element type of the recommendation list. Besides plain fields such as name, cover and
 * announcement, it nests the RTC join settings, the owner's user record, the camera and effects
 * configuration and the current video chat. One parse therefore yields both what is shown for a
 * room and what is needed to join it.
 */
package com.base.network.bean.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * watchNum, isToast, status and identity are typed as strings, so any numeric or boolean reading
 * of them has to parse the text. The room id is a string, while userId is an Int.
 */
data class LiveRoomInfoBean(
    /*直播间公告内容*/
    @SerializedName(value = "announcement")
    private var announcement: String?,
    /*房间封面*/
    @SerializedName(value = "cover")
    private var cover: String?,
    /*房间id*/
    @SerializedName(value = "id")
    private val id: String?,
    @SerializedName(value = "isConnect")
    private val isConnect: Boolean?,
    /*RTC 配置*/
    @SerializedName(value = "liveRtc")
    private val liveRtc: LiveRoomRtcConfigBean?,
    /*房间名*/
    @SerializedName(value = "name")
    private var name: String?,
    /*房主信息*/
    @SerializedName(value = "user")
    private val user: LiveRoomUserBean?,
    /*房主id*/
    @SerializedName(value = "userId")
    private val userId: Int?,
    /*房间人数*/
    @SerializedName(value = "watchNum")
    private val watchNum: String?,
    @SerializedName("identity")
    private val identity: String?,
    @SerializedName("isOpenConnection")
    private val isOpenConnection: Boolean?,
    @SerializedName("requestMicCount")
    private val requestMicCount: Int?,


    @SerializedName("cuteId")
    private val cuteId: String?,
    @SerializedName("status")
    private val status: String?,
    /*
    * 下面的这些参数是带和对方连麦用的参数还有魔法棒美化棒，过滤
    * */
    @SerializedName(value = "liveConfig")
    private var liveConfig: LiveRoomConfigBean?,
    @SerializedName(value = "videoChat")
    private var videoChat: LiveRoomVideoChatInfoBean?,
    /*云信聊天室id*/
    @SerializedName(value = "neteaseRoomId")
    private val neteaseRoomId: String?,
    @SerializedName("isToast")
    private val isToast: String?,
    @SerializedName(value = "message")
    private val message: String?,
    @SerializedName(value = "relationStatus")
    private val relationStatus: String?
) : Serializable
