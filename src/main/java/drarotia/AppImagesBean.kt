/*
 * Wraps a JSON images array; list returns images, so both can be null.
 */
package drarotia

import com.base.network.bean.AppImageInfoBean
import com.google.gson.annotations.SerializedName

class AppImagesBean {
    @SerializedName("images")
    var images: List<AppImageInfoBean>? = null
    val list get() = images
}
