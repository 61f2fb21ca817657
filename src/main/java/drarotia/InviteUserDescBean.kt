/*
 * Gson-mapped invited-user counts for the current month, the current week and overall, each
 * arriving as a nullable string rather than a number.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class InviteUserDescBean(
    /**
     * 本月邀请用户数
     */
    @SerializedName("currentMonthInviteUsers")
    val currentMonthInviteUsers: String?,
    /**
     * 当前周邀请的用户数
     */
    @SerializedName("currentWeekInviteUsers")
    val currentWeekInviteUsers: String?,
    /**
     * 邀请的用户总数
     */
    @SerializedName("sumInviteUsers")
    val sumInviteUsers: String?

)
