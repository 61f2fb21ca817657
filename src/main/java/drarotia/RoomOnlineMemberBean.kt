package drarotia

import com.google.gson.annotations.SerializedName

data class RoomOnlineMemberBean(
    @SerializedName("avatar") var avatar: String?, // 头像
    @SerializedName("gender") var gender: String?, // 性别
    @SerializedName("identity") var identity: String?, // OWNER 房主, MANAGER 房间管理员
    @SerializedName("levelPicList") var levelPicList: List<String>?, // 等级图片列表
    @SerializedName("nickname") var nickname: String?, // 昵称
    @SerializedName("userId") var userId: String?, // 用户id
    @SerializedName("vipLevel") var vipLevel: Int?, // 等级
    @SerializedName("vipLevelUrl") val vipLevelUrl: String?, // vip 等级图片地址
    @SerializedName("guildRoleLogo") val guildRoleLogo: String?, // 公会角色图标
    @SerializedName("bdlogo") val bdlogo: String?,
    @SerializedName("isGuildMaster") val isGuildMaster: String?, // 是不是公会长
    @SerializedName("guildName") val guildName: String?, // 公会名称
    @SerializedName("medals") var medals: List<String>?, // 勋章列表
    @SerializedName("isBeautyId") val isBeautyId: String?, // 是否靓号
    @SerializedName("cuteId") val cuteId: String?,
    @SerializedName("levelResource") val levelResource: String? = null,
    @SerializedName("nameplateList") val nameplateList: List<String>?, // 铭牌列表
    @SerializedName("head") val head: String? = null, // 头像框
) {
    /**
     * Exact, case-sensitive match. A null identity leaves both roles false.
     */
    val isOwner: Boolean
        get() = identity == "OWNER"
    val isManager: Boolean
        get() = identity == "MANAGER"

    // The same fields under the names the member list binds them by: the VIP level that picks the
    // nickname's colours, the cute id and level frame of the id tag, and the badge before the
    // level pictures.
    val nicknameColor get() = vipLevel
    val idTextColor get() = cuteId
    val iconSize get() = levelResource
    val roleBadge get() = bdlogo

}
