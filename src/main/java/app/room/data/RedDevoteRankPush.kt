/*
 * Gson-mapped counterpart of BlueDevoteRankPush with pushType 34, whose payload carries
 * redDevoteRankList, a nullable PKUserBean list.
 */
package app.room.data

import com.base.network.bean.PKUserBean
import com.google.gson.annotations.SerializedName

class RedDevoteRankPush : BasePush<RedDevoteRankPush.RedDevoteRankList>() {
    override fun pushType(): Int {
        return 34
    }

    data class RedDevoteRankList(
        @SerializedName("redDevoteRankList") val redDevoteRankList: List<PKUserBean>?
    )
}
