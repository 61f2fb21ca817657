/*
 * Holds one reward record that Gson parses from JSON, with each field mapped by its serialized
 * name and allowed to be null. Equality, hashing and the string form are written by hand over all
 * seven fields, so two records are equal only when every field matches, including the private
 * name.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * 用户打赏明细bean
 */
class AppRewardDetail(
    // 打赏者名字
    @SerializedName("name")
    private val name: String?,

    // 赏赐时间戳
    @SerializedName("rewardTime")
    val rewardTime: Long?,

    // 赏赐数目
    @SerializedName("sum")
    val sum: Int?,

    // 房间id
    @SerializedName("roomId")
    val roomId: Int?,

    // 当前打赏ranking值
    @SerializedName("ranking")
    val ranking: Int?,

    // 打赏类型
    @SerializedName("rewardType")
    val rewardType: String?,

    // 打赏礼物icon
    @SerializedName("rewardPic")
    val rewardPic: String?,
    ) {
    /**
     * Compares the fields in declaration order; null equals null, so two records whose fields are
     * all null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppRewardDetail) return false

        if (name != other.name) return false
        if (rewardTime != other.rewardTime) return false
        if (sum != other.sum) return false
        if (roomId != other.roomId) return false
        if (ranking != other.ranking) return false
        if (rewardType != other.rewardType) return false
        if (rewardPic != other.rewardPic) return false

        return true
    }

    /**
     * Combines the fields with the multiplier 31; a nullable Int adds its own value and a null
     * adds 0, so a null sum hashes like a sum of 0 while equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (rewardTime?.hashCode() ?: 0)
        result = 31 * result + (sum ?: 0)
        result = 31 * result + (roomId ?: 0)
        result = 31 * result + (ranking ?: 0)
        result = 31 * result + (rewardType?.hashCode() ?: 0)
        result = 31 * result + (rewardPic?.hashCode() ?: 0)
        return result
    }

    /**
     * The label printed is AppRewardDetailBean, not the class name.
     */
    override fun toString(): String {
        return "AppRewardDetailBean(name=$name, rewardTime=$rewardTime, sum=$sum, " +
                "roomId=$roomId, ranking=$ranking, rewardType=$rewardType, rewardPic=$rewardPic)"
    }
}
