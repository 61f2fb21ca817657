/*
 * One page of mall headwear items; hasMore returns hasNext, which may be null.
 */
package drarotia

import com.base.network.bean.MallBean
import com.google.gson.annotations.SerializedName

data class MallHeadWearBean(
    @SerializedName("hasNext")
    val hasNext: Boolean?,
    @SerializedName("list")
    val list: List<MallBean?>?
) {
    val hasMore get() = hasNext
}
