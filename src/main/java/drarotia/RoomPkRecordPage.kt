/*
 * Holds one page of room PK records as Gson maps them, with a paging flag and a list getter
 * aliasing the record list.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class RoomPkRecordPage(
    @SerializedName("hasNext")
    val hasNext: Boolean?,
    @SerializedName("roomPkRecordVOList")
    val roomPkRecordVOList: List<PkRecordBean>
) {
    val list get() = roomPkRecordVOList

    override fun toString(): String =
        "RoomPkRecordPageVOBean(hasNext=$hasNext, roomPkRecordVOList=$roomPkRecordVOList)"
}
