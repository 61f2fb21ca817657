/*
 * Holds one user entry of a wealth ranking list as Gson parses it, with nullable fields mapped by
 * name. Defaults such as "0" and 1 take effect only when the constructor is called directly
 * without those arguments. Equality, hashing and toString cover all ten fields, the private ones
 * included.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * gold, wealthLevel and charmLevel are var, and all three feed equals and hashCode, so changing
 * one changes the hash of an object already stored as a hash set element or map key.
 */
class RankRichListUser(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("rankIndex")
    val rankIndex: Int?,
    @SerializedName("userId")
    private val userId: Long?,
    @SerializedName("gold")
    var gold: String? = "0",
    @SerializedName("wealthLevel")
    private var wealthLevel: Int? = 1,
    @SerializedName("charmLevel")
    private var charmLevel: Int? = 1,
    @SerializedName("diamond")
    private val diamond: String? = "0",
    @SerializedName("goldValue")
    val goldValue: String? = "0",
    @SerializedName("diamondValue")
    val diamondValue: String? = "0",
) {
    /**
     * Matches only when all ten fields match, including userId, diamond and both levels, which
     * callers cannot read but which still decide equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankRichListUser) return false

        if (avatar != other.avatar) return false
        if (nickname != other.nickname) return false
        if (rankIndex != other.rankIndex) return false
        if (userId != other.userId) return false
        if (gold != other.gold) return false
        if (wealthLevel != other.wealthLevel) return false
        if (charmLevel != other.charmLevel) return false
        if (diamond != other.diamond) return false
        if (goldValue != other.goldValue) return false
        if (diamondValue != other.diamondValue) return false

        return true
    }

    /**
     * rankIndex adds its raw value, or 0 when null, while the other fields use their hashCode or
     * 0, so a null rankIndex and a rankIndex of 0 hash alike.
     */
    override fun hashCode(): Int {
        var result = avatar?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (rankIndex ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (gold?.hashCode() ?: 0)
        result = 31 * result + (wealthLevel?.hashCode() ?: 0)
        result = 31 * result + (charmLevel?.hashCode() ?: 0)
        result = 31 * result + (diamond?.hashCode() ?: 0)
        result = 31 * result + (goldValue?.hashCode() ?: 0)
        result = 31 * result + (diamondValue?.hashCode() ?: 0)
        return result
    }

    /**
     * Amounts such as gold and diamond are strings, and they print exactly as received.
     */
    override fun toString(): String {
        return "RankRichListUserBean(avatar=$avatar, nickname=$nickname, rankIndex=$rankIndex, " +
                "userId=$userId, gold=$gold, wealthLevel=$wealthLevel, charmLevel=$charmLevel, " +
                "diamond=$diamond, goldValue=$goldValue, diamondValue=$diamondValue)"
    }
}
