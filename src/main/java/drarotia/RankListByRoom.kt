/*
 * Gson model for a room ranking: an optional own-room entry under myRoomInfoVO and an optional
 * list under roomInfoVOList, both using the nested Item type. Both default to null, so a missing
 * key leaves them null.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class RankListByRoom(
  @SerializedName("myRoomInfoVO")
  val myRank: Item? = null,
  @SerializedName("roomInfoVOList")
  val list: ArrayList<Item>? = null
) {
    override fun toString(): String {
        return "RankListByRoomBean(myRoomInfoVO=$myRank, roomInfoVOList=$list)"
    }

    /**
     * Every field is a nullable string defaulting to null, including rank and goldValue.
     */
    data class Item(
        @SerializedName("cover")
        val cover: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("goldValue")
        val goldValue: String? = null,
        @SerializedName("rank")
        val rank: String? = null,
        @SerializedName("roomId")
        val roomId: String? = null
    ) {
        // The row's cover, name and gold value under the names the room list reads.
        val avatar get() = cover
        val roomName get() = name
        val indexText get() = goldValue

        override fun toString(): String {
            return "RoomInfoVO(cover=$cover, name=$name, goldValue=$goldValue, rank=$rank, roomId=$roomId)"
        }
    }
}
