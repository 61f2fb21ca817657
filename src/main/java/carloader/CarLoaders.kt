package carloader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.base.common.utils.resolveUrl
import com.base.network.bean.CpCarBean
import com.base.network.bean.UserInfoBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.qgame.animplayer.mix.Resource
import sadvswpzmer.saveibgomer_2 as ResourceLoader

/**
 * Fills the mixed-in slots of a couple's ride animation from its car bean: the image slots tagged
 * "avatar" and "cpAvatar" and the text slots tagged "name" and "cpName", the bean's own field names.
 */
class CpCarLoader(private val car: CpCarBean, private val activity: Activity) : ResourceLoader {

    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
        val url = if (resource.tag == "cpAvatar") car.cpAvatar else car.avatar
        loadBitmap(activity, url, result)
    }

    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
        result(if (resource.tag == "cpName") car.cpName else car.name)
    }

    override fun releaseResource(resources: ArrayList<Resource>) {}
}

/**
 * A couple's ride shown before a partner is known: every image slot gets the user's own avatar and
 * every text slot the user's own nickname.
 */
class DefaultCarLoader(private val activity: Activity) : ResourceLoader {

    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
        loadBitmap(activity, UserInfoBean.getUserInfoCache()?.avatar, result)
    }

    override fun fetchText(resource: Resource, result: (String?) -> Unit) {
        result(UserInfoBean.getUserInfoCache()?.nickname)
    }

    override fun releaseResource(resources: ArrayList<Resource>) {}
}

private fun loadBitmap(activity: Activity, url: String?, result: (Bitmap?) -> Unit) {
    Glide.with(activity).asBitmap().load(url.resolveUrl()).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = result(resource)

        override fun onLoadFailed(errorDrawable: Drawable?) = result(null)

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}
