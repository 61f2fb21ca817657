/*
 * Gson-mapped wrapper around an optional list of image info records.
 */
package drarotia

import com.base.network.bean.AppImageInfoBean
import com.google.gson.annotations.SerializedName

data class UserVideoBean(
    @SerializedName("images")
    var images: List<AppImageInfoBean>? = null
) {
    /**
     * Alias that returns images, so it is null whenever images is.
     */
    val list get() = images
}
