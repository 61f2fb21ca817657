/*
 * Answers image requests for a mixed animation resource by tag. A tag of MountManProfile loads the
 * bitmap at data.avatar, and MountWomanprofile loads data.womanAvatar. Any other tag is answered
 * with null at once. Text requests always get null, and preload does nothing.
 */
package elbetix

import android.graphics.Bitmap
import com.base.common.utils.resolveUrl
import com.base.network.bean.CpCarBean
import com.bumptech.glide.safrclvymer_2
import com.model.room.ui.activity.RoomActivity
import com.tencent.qgame.animplayer.mix.Resource
import sadvswpzmer.MountImageLoader
import sagsleojmer.CacheStrategy
import sapobdrbmer.ImageLoadTarget
import java.lang.ref.WeakReference
import java.util.ArrayList

class MountAvatarLoader(private val data: CpCarBean, roomActivity: RoomActivity) : MountImageLoader {

    /**
     * Held weakly so this loader does not keep the activity alive; loadAvatarBitmap reads it again
     * on every request.
     */
    private val activityRef = WeakReference(roomActivity)

    override fun loadText(item: Resource, callback: (String?) -> Unit) {
        callback(null)
    }

    override fun preload(list: ArrayList<*>) {}

    override fun loadImage(item: Resource, callback: (Bitmap?) -> Unit) {
        // Tags are compared by exact, case-sensitive string equality, so each must match the
        // resource tag character for character.
        if(item.tag == "MountManProfile"){
            loadAvatarBitmap(data.avatar,callback)
        }else if(item.tag == "MountWomanprofile"){
            loadAvatarBitmap(data.womanAvatar,callback)
        }else{
            callback(null)
        }

    }

    private fun loadAvatarBitmap(url: String,call:(Bitmap?) -> Unit) {
        // Without a live activity there is no context to build the request from, so the caller
        // gets null and no load starts.
        val context = activityRef.get() ?: run {
            call(null)
            return
        }
        val freq = safrclvymer_2.saveibgomer(context).samswcjwmer(context).samswcjwmer().safrclvymer()
            .saiacffmmer(resolveUrl(url))
        val target = ImageLoadTarget(2) {
            call(it)
        }
        freq.sagxrfezmer(target, null, freq, CacheStrategy.MAIN_THREAD_EXECUTOR)
    }

}
