package profile

import android.app.Activity
import android.graphics.Bitmap
import cache.CacheStrategy
import com.base.common.utils.TextBitmapUtils
import com.base.common.utils.resolveUrl
import com.base.network.bean.UserInfoBean
import com.bumptech.glide.sasuvalumer_2
import com.tencent.qgame.animplayer.mix.sazenipcmer_2
import loader.ImageLoader
import target.TargetCallback
import java.lang.ref.WeakReference

class ProfileMountLoader constructor(baseBindingActivity: Activity) : ImageLoader {

    val activityRef = WeakReference(baseBindingActivity)

    override fun loadBitmap(source: sazenipcmer_2, callback: (Bitmap?) -> Unit) {
        // The source key picks the content; unknown keys report null.
        when (source.sagnbrlamer) {
            "MountProfile1" -> {
                val avatar = UserInfoBean.userBean?.avatar
                // If the activity has been collected, the callback gets null and nothing loads.
                val bind = activityRef.get() ?: return callback(null)
                val request = (com.bumptech.glide.safrclvymer_2.saeqsudxmer(bind.applicationContext)
                    .samswcjwmer()
                    .safrclvymer() as sasuvalumer_2<Bitmap>)
                    .saiacffmmer(resolveUrl(avatar))
                request.sagxrfezmer(TargetCallback(4, callback), null, request, CacheStrategy.DEFAULT)
            }
            "text" -> {
                val name = UserInfoBean.userBean?.nickname
                val bind = activityRef.get() ?: return callback(null)
                val textBitmap = TextBitmapUtils.createTextBitmap(bind, name)
                // When no text bitmap is produced, the callback is never invoked for this key.
                if (textBitmap != null) {
                    callback(textBitmap)
                }
            }
            else -> {
                callback(null)
            }
        }
    }

    override fun preload(list: ArrayList<*>) {

    }

    override fun resolveSource(source: sazenipcmer_2, callback: (String?) -> Unit) {
        // Sources are never resolved to a string here; the callback always gets null.
        callback(null)
    }

}
