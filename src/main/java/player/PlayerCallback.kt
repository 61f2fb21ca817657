/*
 * Receives an animation player's lifecycle events; only onVideoConfigReady returns a value, a
 * Boolean handed back to the player.
 */
package player

import com.tencent.qgame.animplayer.AnimConfig

interface PlayerCallback {
    /**
     * 播放开始回调
     */
    fun onStart()

    /**
     * 播放失败回调
     */
    fun onFail(errorType: Int, errorMsg: String)

    /**
     * 播放中每帧渲染回调
     */
    fun onVideoRender(frameIndex: Int, info: AnimConfig?)

    /**
     * 播放完成回调
     */
    fun onVideoComplete()

    /**
     * 播放销毁回调
     */
    fun onVideoDestroy()

    /**
     * 配置就绪回调
     */
    fun onVideoConfigReady(config: AnimConfig): Boolean
}
