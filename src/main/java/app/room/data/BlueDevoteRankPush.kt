/*
 * Gson-mapped push whose data payload carries blueDevoteRankList, a nullable list of PKUserBean;
 * pushType reports 35 for this kind.
 */
package app.room.data

import com.base.network.bean.PKUserBean
import com.google.gson.annotations.SerializedName

class BlueDevoteRankPush : BasePush<BlueDevoteRankPush.BlueDevoteRankList>() {
    override fun pushType(): Int {
        return 35
    }

    data class BlueDevoteRankList(
        @SerializedName("blueDevoteRankList") val blueDevoteRankList: List<PKUserBean>?
    )
}
