/*
 * Gson model of a paged user list; hasNext just returns hasMore, and Gson fills the privately set
 * fields by reflection.
 */
package drarotia

import com.base.network.bean.UserInfoBean
import com.google.gson.annotations.SerializedName

class UserInfoListBean {
    @SerializedName("hasMore")
    var hasMore:Boolean = false
        private set
    @SerializedName("list")
    var list: List<UserInfoBean>? = null
        private set

    val hasNext get() = hasMore
}
