/*
 * Answers image requests for a mixed animation resource by tag. MountProfile1 loads the image at
 * url, text renders the text field into a bitmap with TextBitmapUtils.createTextBitmap, and any
 * other tag gets null. Both branches first read the weakly held activity and answer null when it
 * is gone. Text requests always get null, and preload does nothing.
 */
package elbetix

import android.graphics.Bitmap
import com.base.common.utils.TextBitmapUtils
import com.base.common.utils.resolveUrl
import com.bumptech.glide.safrclvymer_2
import com.model.room.ui.activity.RoomActivity
import com.tencent.qgame.animplayer.mix.Resource
import sadvswpzmer.MountImageLoader
import sagsleojmer.CacheStrategy
import sapobdrbmer.ImageLoadTarget
import java.lang.ref.WeakReference
import java.util.ArrayList

class MountTextImageLoader (private val url: String?,private val text:String?,roomActivity: RoomActivity) : MountImageLoader {

    private val activityRef = WeakReference(roomActivity)

    override fun loadText(item: Resource, callback: (String?) -> Unit) {
        callback(null)
    }

    override fun preload(list: ArrayList<*>) {

    }

    override fun loadImage(item: Resource, callback: (Bitmap?) -> Unit) {
        when(item.tag){
            "MountProfile1" -> {
                val context = activityRef.get() ?: run {
                    callback(null)
                    return
                }
                val freq = safrclvymer_2.saveibgomer(context).samswcjwmer(context).samswcjwmer().safrclvymer()
                    .saiacffmmer(resolveUrl(url))
                // The target only forwards its result to callback; nothing else is done with the
                // bitmap here.
                val target = ImageLoadTarget(3) {
                    callback(it)
                }
                freq.sagxrfezmer(target, null, freq, CacheStrategy.MAIN_THREAD_EXECUTOR)
            }
            "text" -> {
                val context = activityRef.get() ?: run {
                    callback(null)
                    return
                }
                // Unlike the MountProfile1 branch, the bitmap is built and handed back
                // synchronously, before loadImage returns.
                val bitmap = TextBitmapUtils.createTextBitmap(context, text)
                callback(bitmap)
            }
            else -> {
                callback(null)
            }
        }
    }
}
