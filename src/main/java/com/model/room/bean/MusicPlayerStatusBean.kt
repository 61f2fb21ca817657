package com.model.room.bean

import com.base.common.widget.musiccontrol.MusicPlayMode
import entity.LocalMusic as MusicBean

/**
 * Describe: 音乐播放内容 相关信息
 */
data class MusicPlayerStatusBean(

    /** 音乐详情 */
    var musicBean: MusicBean? = null,

    /** 当前播放状态 */
    var playStatus: MusicMediaPlayerState? = null,

    /** 音乐进度状态 */
    val musicProgress: MusicProgressBean = MusicProgressBean(),
) {

    /** 播放进度回调间隔 */
    var progressUpdateInterval: Int = 30

    /** 播放模式 */
    var playMode: MusicPlayMode = MusicPlayMode.AllCycle

    // The music screens read the state, song and progress under these names.
    var state: MusicMediaPlayerState?
        get() = playStatus
        set(value) { playStatus = value }
    val mediaState get() = playStatus
    val currentMusic get() = musicBean
    val progress get() = musicProgress
    val playState get() = playStatus
    /** RoomMusicPlayerViewModel.setVolume keeps the volume in progressUpdateInterval. */
    val volume get() = progressUpdateInterval
}
