/*
 * Supplies text and bitmaps for a mix Resource through callbacks that accept null.
 */
package player

import android.graphics.Bitmap
import com.tencent.qgame.animplayer.mix.Resource

/**
 *  融合素材加载器
 */
interface MixResourceLoader {
    fun loadText(mix: Resource, callback: (String?) -> Unit)

    fun loadBitmap(mix: Resource, callback: (Bitmap?) -> Unit)

    fun clear(ids: ArrayList<String>)
}
