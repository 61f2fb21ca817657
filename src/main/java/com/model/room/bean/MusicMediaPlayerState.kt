/*
 * Names the music player's states: unstarted, playing, paused, ended, stopped.
 */
package com.model.room.bean

/**
 * 音乐播放器状态
 */
enum class MusicMediaPlayerState {
    NO_PLAY,
    PLAYING,
    PAUSING,
    PLAY_ENDED,
    STOP,
}
