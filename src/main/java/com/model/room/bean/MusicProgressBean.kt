package com.model.room.bean

/**
 * 音乐进度model
 * currentTime：当前播放时间
 * totalTime：总播放时间
 */
data class MusicProgressBean(var currentTime: Long = 0, var totalTime: Long = 0)
