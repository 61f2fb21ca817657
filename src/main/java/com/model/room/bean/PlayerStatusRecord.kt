package com.model.room.bean

import com.google.gson.annotations.SerializedName

/**
 * 播放器播放状态bean
 */
data class PlayerStatusRecord(
    @SerializedName("volumeValue")
    val volumeValue: Int, //当前音量值

    @SerializedName("playerMode")
    val playerMode: Int //当前播放模式
)
