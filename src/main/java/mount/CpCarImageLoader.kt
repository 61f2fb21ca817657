/*
 * Supplies bitmaps for an animation's mix resources. loadImage picks a URL from the held CpCarBean
 * by the resource tag, and loadAvatar resolves it and hands it to Glide, which reports back
 * through an ImageTarget of type 0. Names are never supplied and preload does nothing.
 */
package mount

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.base.common.utils.resolveUrl
import com.base.network.bean.CpCarBean
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.tencent.qgame.animplayer.mix.Resource
import loader.MountImageLoader
import java.lang.ref.WeakReference

/**
 * Tags are matched case-sensitively: "MountManProfile" loads data.avatar and "MountWomanprofile"
 * loads data.cpAvatar. Other tags answer null at once.
 */
class CpCarImageLoader(val data: CpCarBean,activity: FragmentActivity) : MountImageLoader {
   /**
    * Held weakly, so this loader does not keep the activity alive. Once the activity is collected,
    * loads answer null.
    */
   private val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)
    override fun loadName(item: Resource, callback: (String?) -> Unit) {
        // Every resource gets a null name.
        callback(null)
    }

    override fun preload(list: ArrayList<*>) {
    }

    fun loadAvatar(
        url: String?,
        callback: (Bitmap?) -> Unit
    ) {
        val activity = activityRef.get()
        if (activity == null) {
            callback(null);
            return;
        }
        val str = resolveUrl(url);
        // A type 0 target calls back with the bitmap on success and with null when cleared. On
        // failure it calls nothing.
        Glide.with(activity)
            .asBitmap()
            .centerCrop()
            .load(str)
            .into(ImageTarget(0, callback))
    }

    override fun loadImage(mixItem: Resource, callback: (Bitmap?) -> Unit) {

        var tag = mixItem.tag;
        if ("MountManProfile" == tag) {
            loadAvatar(data.avatar, callback);
        } else if ("MountWomanprofile" == tag) {
            loadAvatar(data.cpAvatar, callback)
        } else {
            callback(null);
        }
    }
}
