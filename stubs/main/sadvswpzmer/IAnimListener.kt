package sadvswpzmer

import com.tencent.qgame.animplayer.AnimConfig

/**
 * Part of the plain VAP player stand-in: the playback listener, under the package the app uses.
 * In order: config ready (answer whether to play), video start, frame rendered, video complete,
 * failure, and destroyed.
 */
interface IAnimListener {
    fun onVideoConfigReady(config: AnimConfig): Boolean = true

    fun onVideoStart()

    fun onVideoRender(frameIndex: Int, config: AnimConfig?)

    fun onVideoComplete()

    fun onFailed(errorType: Int, errorMsg: String?)

    fun onVideoDestroy()
}
