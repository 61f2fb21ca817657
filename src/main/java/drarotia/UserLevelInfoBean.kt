package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Without a no-arg constructor Gson skips Kotlin defaults. The non-null Int point fields therefore
 * read 0 when absent, while nullable fields read null.
 */
data class UserLevelInfoBean(

    /**
     * 头像
     */
    @SerializedName("avatar") val avatar: String?,

    /**
     * 当前等级
     */
    @SerializedName("curLevel") val curLevel: Int?,

    /**
     * 当前等级图标
     */
    @SerializedName("curLevelIcon") val curLevelIcon: String?,

    /**
     * 当前等级点数
     */
    @SerializedName("curLevelPoint") var curLevelPoint: Int,

    @SerializedName("levelConfList") val levelConfList: List<UserLevelConfBean>?,

    /**
     * 达到下一等级需要的点数
     */
    @SerializedName("nextLevelNeedPoint") var nextLevelNeedPoint: Int,

    /**
     * 昵称
     */
    @SerializedName("nickname") val nickname: String?,

    /**
     * 升级进度
     */
    @SerializedName("progress") val progress: Double?,

    /**
     * 下一等级
     */
    @SerializedName("nextLevel") val nextLevel: String?

) {
    /** The current level's icon, as the gift panel shows it. */
    val iconUrl get() = curLevelIcon
}
