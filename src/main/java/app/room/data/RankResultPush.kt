/*
 * Push with pushType 49; its payload holds result, a nullable list of GiftLuckyBagListBean,
 * aliased ResultItem here.
 */
package app.room.data

import com.google.gson.annotations.SerializedName
import drarotia.GiftLuckyBagListBean as ResultItem

class RankResultPush : BasePush<RankResultPush.Data>() {
    override fun pushType(): Int {
        return 49
    }

    data class Data(
        @SerializedName("result") val result: List<ResultItem>?
    )
}
