/*
 * Gson-mapped wrapper whose "list" key becomes a non-null-typed list of RoomGameBean.
 */
package drarotia

import com.base.network.bean.RoomGameBean
import com.google.gson.annotations.SerializedName

data class RoomGameListBean(
    @SerializedName("list") val list:List<RoomGameBean>
) {
}
