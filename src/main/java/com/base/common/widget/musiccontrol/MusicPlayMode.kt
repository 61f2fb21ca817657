/*
 * Play modes, each with an integer code; the control view cycles through them in declaration
 * order.
 */
package com.base.common.widget.musiccontrol

/**
 * 音乐播放模式
 */
enum class MusicPlayMode(val code: Int) {
    AllCycle(0),

    /**
     * 随机播放
     */
    Random(1),

    /**
     * 单个循环播放
     */
    SingleCycle(2);

    companion object
}
