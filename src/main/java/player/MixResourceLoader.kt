package player

import android.graphics.Bitmap
import com.tencent.qgame.animplayer.mix.sazenipcmer_2

/**
 *  融合素材加载器
 */
interface MixResourceLoader {
    /**
     * Results come back through the callback and may be null.
     */
    fun loadText(mix: sazenipcmer_2, callback: (String?) -> Unit)

    fun loadBitmap(mix: sazenipcmer_2, callback: (Bitmap?) -> Unit)

    fun clear(ids: ArrayList<String>)
}
