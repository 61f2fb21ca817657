/*
 * Fills two mix resources of an animation from the cached user info. The "MountProfile1" tag loads
 * the avatar through Glide into an ImageTarget of type 1. The "text" tag renders the nickname into
 * a bitmap with TextBitmapUtils and passes it back before loadImage returns. Any other tag, or a
 * collected activity, answers null at once. Names are always null and preload does nothing.
 */
package mount

import android.graphics.Bitmap
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.base.common.utils.TextBitmapUtils
import com.base.common.utils.resolveUrl
import com.base.network.bean.UserInfoBean
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.tencent.qgame.animplayer.mix.Resource
import loader.MountImageLoader
import java.lang.ref.WeakReference

class MountProfileImageLoader(activity: FragmentActivity) : MountImageLoader {

    /**
     * Held weakly, so a pending loader does not keep the activity from being collected.
     */
    private val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    override fun loadName(item: Resource, callback: (String?) -> Unit) {
        callback(null)
    }

    override fun preload(list: ArrayList<*>) {
    }

    override fun loadImage(mixItem: Resource, callback: (Bitmap?) -> Unit) {
        var tag = mixItem.tag;
        if ("MountProfile1" == tag) {
            // User info may be absent, and the resulting null URL is still passed on to resolveUrl
            // and Glide.
            var url = UserInfoBean.UserInfoCache.getUserInfo()?.avatar;
            val activity = activityRef.get()
            if (activity == null) {
                callback(null);
                return;
            }
            val str = resolveUrl(url);
            Glide.with(activity)
                .asBitmap()
                .centerCrop()
                .load(str)
                .into(ImageTarget(1, callback))
        } else if ("text" == tag) {
            var nickname = UserInfoBean.UserInfoCache.getUserInfo()?.nickname;
            val activity = activityRef.get()
            if (activity == null) {
                callback(null)
                return
            }

            var bitmap = TextBitmapUtils.createBitmap(
                activity,
                nickname
            );
            if (bitmap != null) {
                Log.d(this.javaClass.name, "名称：$nickname");
                Log.d(this.javaClass.name, "已生成名称图层~");
                callback.invoke(bitmap);

            } else {
                // The caller gets null for the text layer on this path.
                Log.d(this.javaClass.name, "生成名称图层失败！");
                callback(null);
            }
        } else {
            callback(null);
        }
    }
}
