package sadvswpzmer

import com.tencent.qgame.animplayer.AnimConfig

/**
 * Part of the plain VAP player stand-in: the playback listener, under the package and short names
 * the app uses. In order: config ready (answer whether to play), video start, frame rendered,
 * video complete, failure, and destroyed.
 */
interface sagnbrlamer_2 {
    fun saywvofnmer(config: AnimConfig): Boolean = true

    fun sagnbrlamer()

    fun samswcjwmer(frameIndex: Int, config: AnimConfig?)

    fun safrclvymer()

    fun saeqsudxmer(errorType: Int, errorMsg: String?)

    fun saveibgomer()
}
