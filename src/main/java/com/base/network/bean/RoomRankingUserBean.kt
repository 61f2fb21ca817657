package com.base.network.bean

import com.google.gson.annotations.SerializedName

data class RoomRankingUserBean(
    @SerializedName("giftValue") var giftValue: String?,
    @SerializedName("avatar") var avatar: String?,
    @SerializedName("head") var head: String?,
    @SerializedName("headCustomized") var headCustomized: Boolean?,
    @SerializedName("id") var id: String?,
    @SerializedName("nickname") var nickname: String?,
    @SerializedName("levelPicList") var levelPicList: List<String>?,
    @SerializedName("gender") var gender: String?,
    @SerializedName("headResourceType") var headResourceType: String?,
    @SerializedName("userType") var userType: String?,
    @SerializedName("medals") var medals: List<String>?,
    @SerializedName("vipLevel") var vipLevel: String?,
    @SerializedName("vipLevelUrl") val vipLevelUrl: String? = null,
    @SerializedName("guildRoleLogo") val guildRoleLogo: String?,
    @SerializedName("bdlogo") val bdlogo: String?,
    @SerializedName("isGuildMaster") private val isGuildMaster: String?,
    @SerializedName("guildName") val guildName: String?,
    @SerializedName("userStatus") private val userStatus: String? = null
) {
    companion object {
        /**
         * Matched as a string, not a number, against the userStatus field.
         */
        const val TYPE_HIDDEN = "2"
    }

    /**
     * Kotlin's nullable equals returns false when userStatus is null, so a missing field counts as
     * not hidden. Only the exact string "2" matches, with no trimming or case folding.
     */
    val isUserStatusTwo get() = userStatus.equals(TYPE_HIDDEN)

    enum class UserTypeEnum {
        NORMAL,
        HIDDEN
    }
}
