/*
 * Supplies images for an animation player's mix resources by tag. For "MountProfile1" it loads the
 * current user's avatar through Glide, and for "text" it returns a bitmap of the user's nickname.
 * Any other tag, and every text request, gets null. The activity is held weakly, so once it is
 * gone each image request answers null at once.
 */
package profile

import android.app.Activity
import android.graphics.Bitmap
import com.base.common.utils.TextBitmapUtils
import com.base.common.utils.resolveUrl
import com.base.network.bean.UserInfoBean
import com.bumptech.glide.Glide
import com.tencent.qgame.animplayer.mix.Resource
import sadvswpzmer.IFetchResource as ImageLoader
import target.TargetCallback
import java.lang.ref.WeakReference

class ProfileMountLoader constructor(baseBindingActivity: Activity) : ImageLoader {

    val activityRef = WeakReference(baseBindingActivity)

    override fun fetchImage(source: Resource, callback: (Bitmap?) -> Unit) {
        when (source.tag) {
            "MountProfile1" -> {
                val avatar = UserInfoBean.getUserBean()?.avatar
                val bind = activityRef.get() ?: return callback(null)
                // Loading with the application context ties the request to the application's
                // lifecycle rather than the activity's.
                Glide.with(bind.applicationContext).asBitmap().load(resolveUrl(avatar))
                    .into(TargetCallback(4, callback))
            }
            "text" -> {
                val name = UserInfoBean.getUserBean()?.nickname
                val bind = activityRef.get() ?: return callback(null)
                val textBitmap = TextBitmapUtils.createTextBitmap(bind, name)
                // When no text bitmap is produced, the callback gets null for this key.
                callback(textBitmap)
            }
            else -> {
                callback(null)
            }
        }
    }

    override fun releaseResource(resources: ArrayList<Resource>) {

    }

    override fun fetchText(source: Resource, callback: (String?) -> Unit) {
        callback(null)
    }

}
