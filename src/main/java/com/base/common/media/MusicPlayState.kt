package com.base.common.media

/** The states of a music player, from idle through preparing and playing to stopped or failed. */
enum class MusicPlayState {
    IDLE,
    PREPARING,
    PREPARED,
    PLAYING,
    PAUSED,
    STOPPED,
    COMPLETED,
    ERROR
}
