package sadvswpzmer

import android.graphics.Bitmap
import com.tencent.qgame.animplayer.mix.Resource

/**
 * Part of the plain VAP player stand-in: the source of a video's mixed-in images and texts, under
 * the package and short names the app uses. In order: fetch an image, fetch a text, release the
 * resources.
 */
interface saveibgomer_2 {
    fun saveibgomer(info: Resource, callback: (Bitmap?) -> Unit)

    fun safrclvymer(info: Resource, callback: (String?) -> Unit)

    fun sagnbrlamer(list: ArrayList<*>)
}
