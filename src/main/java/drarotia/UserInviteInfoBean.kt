/*
 * Gson-mapped invite profile holding the user's identity, download and rule links, invite codes
 * and running totals. Counts and status flags arrive as strings too. Only bindStatus,
 * overStep24Status and bindInviteCode can change after parsing, and the two mark methods set their
 * flags to "YES".
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserInviteInfoBean(

    /**
     * 用户头像地址
     */
    @SerializedName("avatar") val avatar: String?,

    @SerializedName("bindStatus") var bindStatus: String?,

    /**
     * 安卓下载页面链接地址
     */
    @SerializedName("downloadLinkForAndroid") val downloadLinkForAndroid: String?,

    /**
     * IOS下载页面链接地址
     */
    @SerializedName("downloadLinkForIos") val downloadLinkForIos: String?,

    /**
     * 邀请规则说明链接
     */
    @SerializedName("inviteRuleLink") val inviteRuleLink: String?,

    /**
     * 自己的邀请码
     */
    @SerializedName("myselfInviteCode") val myselfInviteCode: String?,

    /**
     * 用户昵称
     */
    @SerializedName("nickname") val nickname: String?,

    /**
     * 24小时是否超过
     */
    @SerializedName("overStep24Status") var overStep24Status: String?,

    /**
     * 累计邀请用户
     */
    @SerializedName("sumInviteUsers") val sumInviteUsers: String?,

    /**
     * 累计获得奖励币
     */
    @SerializedName("sumRewardCoins") val sumRewardCoins: String?,

    /**
     * 用户的 userId
     */
    @SerializedName("userId") val userId: String?,

    /**
     * 绑定邀请码
     */
    @SerializedName("bindInviteCode") var bindInviteCode: String?

) {

    /**
     * Changes only this object's field and makes no network call.
     */
    fun markOverStep24Status(){
        overStep24Status = "YES"
    }

    /**
     * Like the method above, this only overwrites bindStatus on this instance.
     */
    fun markBindStatus(){
        bindStatus = "YES"
    }
}
