package com.model.room.bean

/**
 * 音乐进度model
 * currentTime：当前播放时间
 * totalTime：总播放时间
 */
data class MusicProgressBean(var currentTime: Long = 0, var totalTime: Long = 0) {
    // The music screens read the two times under these names.
    var position: Long
        get() = currentTime
        set(value) { currentTime = value }
    val progress get() = currentTime
    val current get() = currentTime
    var duration: Long
        get() = totalTime
        set(value) { totalTime = value }
    val total get() = totalTime
}
