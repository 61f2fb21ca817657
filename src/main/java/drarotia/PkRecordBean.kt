package drarotia

import com.google.gson.annotations.SerializedName

/**
 * PK values arrive as Strings while id, roomId and pkDuration are Ints; any field is null when
 * absent.
 */
data class PkRecordBean(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("roomId")
    val roomId: Int?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("pkDuration")
    val pkDuration: Int?,
    @SerializedName("pkResState")
    val pkResState: String?,
    @SerializedName("redPkValue")
    val redPkValue: String?,
    @SerializedName("bluePkValue")
    val bluePkValue: String?,
    @SerializedName("devoteRankList")
    val devoteRankList: List<PkRecordDevoteRankItemBean>?,
    /** The winning side: BLUE, RED or DRAW. */
    @SerializedName("winner")
    val winner: String? = null
) {
    // The record's top contributors and start, as the record list shows them.
    val members get() = devoteRankList
    val pkTime get() = startTime
}
