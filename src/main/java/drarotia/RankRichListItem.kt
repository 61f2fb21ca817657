/*
 * Gson model for one ranking row: avatar, nickname, user id, levels, and currency amounts kept as
 * strings.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * The four currency strings default to "0" and charmLevel, the only var, to 1; the other fields
 * have no defaults and must be passed.
 */
data class RankRichListItem(
  @SerializedName("avatar")
  val avatar: String?,
  @SerializedName("gold")
  val gold: String? = "0",
  @SerializedName("nickname")
  val nickname: String?,
  @SerializedName("rankIndex")
  val rankIndex: Int?,
  @SerializedName("userId")
  val userId: Long?,
  @SerializedName("wealthLevel")
  val wealthLevel: Int?,
  @SerializedName("charmLevel")
  var charmLevel: Int? = 1,
  @SerializedName("diamond")
  val diamond: String? = "0",
  @SerializedName("goldValue")
  val goldValue: String? = "0",
  @SerializedName("diamondValue")
  val diamondValue: String? = "0"
) {
    override fun toString(): String {
        return "RankRichListItemBean(avatar=$avatar, gold=$gold, nickname=$nickname, rankIndex=$rankIndex, userId=$userId, wealthLevel=$wealthLevel, charmLevel=$charmLevel, diamond=$diamond, goldValue=$goldValue, diamondValue=$diamondValue)"
    }
}
