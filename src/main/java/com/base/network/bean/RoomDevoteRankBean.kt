package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Same shape as RoomCharmUserBean plus rewardGold; amounts arrive as nullable Strings, so callers
 * must parse them.
 */
data class RoomDevoteRankBean(@SerializedName("avatar") val avatar: String?,
                              @SerializedName("mysticState") val mysticState: String?,
                              @SerializedName("name") val name: String?,
                              @SerializedName("userId") val userId: String?,
                              @SerializedName("value") val value: String?,
                              @SerializedName("rewardGold") val rewardGold: String?) : Serializable {
    // The PK result row's names: the gold a contributor was rewarded, and the mystery flag.
    val score get() = rewardGold
    val mysteryFlag get() = mysticState
}
