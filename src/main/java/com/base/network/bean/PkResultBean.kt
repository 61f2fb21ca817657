/*
 * Carries a finished PK's outcome, which the checks below read from a plain state string.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PkResultBean(
    @SerializedName("charmUser")
    val charmUser: RoomCharmUserBean?,
    @SerializedName("devoteRankList")
    var devoteRankList: List<RoomDevoteRankBean>?,
    @SerializedName("pkResState")
    val pkResState: String?
) : Serializable {
    /**
     * A null or unmatched state makes all three checks false.
     */
    fun isBlue() = pkResState == "BLUE"
    fun isRed() = pkResState == "RED"
    fun isDraw() = pkResState == "DRAW"

}
