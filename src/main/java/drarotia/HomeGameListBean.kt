/*
 * Gson model carrying the game item list read from JSON key "list".
 */
package drarotia

import com.base.network.bean.HomeGameItemBean
import com.google.gson.annotations.SerializedName

data class HomeGameListBean(
    @SerializedName("list")
    val list: List<HomeGameItemBean>,
)
