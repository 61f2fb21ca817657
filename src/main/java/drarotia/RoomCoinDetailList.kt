/*
 * Carries one page of room coin detail records as Gson maps them, with a paging flag and the
 * income and expense totals kept as strings.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class RoomCoinDetailList(
    @SerializedName("hasNext")
    val hasNext: Boolean?,
    @SerializedName("list")
    val list: List<RoomCoinDetail>?,
    @SerializedName("totalExpenses")
    val totalExpenses: String?,
    @SerializedName("totalIncomes")
    val totalIncomes: String?
) {
    /**
     * Null, not false, when the reply omits hasNext.
     */
    val hasMore get() = hasNext
    override fun toString(): String =
        "RoomCoinDetailListBean(hasNext=$hasNext, list=$list, totalExpenses=$totalExpenses, totalIncomes=$totalIncomes)"
}
