/*
 * One Gson-mapped page of invite rewards; list and hasMore alias infoList and hasNext, both
 * nullable.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class InviteRewardBean(
    @SerializedName("hasNext") val hasNext: Boolean?,
    @SerializedName("infoList") val infoList: MutableList<InviteRewardInfoBean>?
) {
    val list get() = infoList
    val hasMore get() = hasNext
}
