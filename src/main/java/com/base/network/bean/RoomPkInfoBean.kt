/*
 * Gson-mapped snapshot of a room PK between a red and a blue side. It holds each side's
 * contribution ranking, the charm and contribution MVP users, the accumulated PK value, and
 * remaining and total time in milliseconds. Every field is nullable.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoomPkInfoBean(
        @SerializedName("blueDevoteRankList")
        var blueDevoteRankList: List<PKUserBean>?,
        @SerializedName("charmMvpUser")
        var charmMvpUser: PKUserBean?,
        @SerializedName("devoteMvpUser")
        var devoteMvpUser: PKUserBean?,
        @SerializedName("pkState")
        var pkState: String?, //pk状态
        @SerializedName("pkSumValue")
        var pkSumValue: PkProgressBean?, //阵营累计pk值
        @SerializedName("redDevoteRankList")
        var redDevoteRankList: List<PKUserBean>?,
        @SerializedName("remainingTimeMill")
        var remainingTimeMill: Long?, //剩余时间（单位毫秒）
        @SerializedName("totalPkTimeMill")
        var totalPkTimeMill: Long?
) : Serializable
