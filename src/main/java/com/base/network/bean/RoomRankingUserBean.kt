/*
 * Holds one user's row in a room ranking as Gson reads it from the JSON keys named in the
 * annotations, with every field nullable so absent keys stay null. A companion constant gives the
 * status value that isUserStatusTwo checks. Read-only getters hand back several fields again under
 * other names without changing them.
 */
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
        const val TYPE_HIDDEN = "2"
    }

    /**
     * Gives true only when userStatus is exactly "2"; a missing status is null, and the nullable
     * equals then returns false rather than throwing.
     */
    fun isUserStatusTwo() = userStatus.equals(TYPE_HIDDEN)

    // The rank list's names: user id, avatar and frame, nickname, gender, BD badge and VIP level picture.
    val userId get() = id
    val avatarUrl get() = avatar
    val avatarFrame get() = head
    val nickName get() = nickname
    val sex get() = gender
    val badgeUrl get() = bdlogo
    /**
     * Reads vipLevelUrl, not vipLevel, so it is null when that key is absent.
     */
    val levelText get() = vipLevelUrl

    enum class UserTypeEnum {
        NORMAL,
        HIDDEN
    }
}
