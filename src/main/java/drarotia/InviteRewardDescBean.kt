/*
 * Gson-mapped invite reward figures, all kept as nullable strings as received, so callers parse
 * any numbers themselves.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class InviteRewardDescBean(
    @SerializedName("currentMonthRewardCons")
    val currentMonthRewardCons: String?,
    @SerializedName("currentRewardRatio")  // 奖励比例
    val currentRewardRatio: String?,
    @SerializedName("currentWeekRewardCons")
    val currentWeekRewardCons: String?,
    @SerializedName("sumRewardCons")  // 总额
    val sumRewardCons: String?
)
